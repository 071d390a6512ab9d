/* Stand-ins for Color, RectangleShape and SolidColor under the `color` vocabulary's names (colours are ARGB longs). */
package color

object Colors {
    @JvmField val BLACK = 0xFF000000L
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = (color and 0xFFFFFFL) or ((alpha * 255).toLong() shl 24)
}

object RectShape

class SolidFill(@JvmField val color: Long)
