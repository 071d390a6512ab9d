/* Stand-ins for ImageVector, its Builder, PathNode.RelativeVerticalTo and the default fill type under the `vector` vocabulary's names. */
package vector

class VectorImage(@JvmField val name: String)

class RelativeVerticalLine(@JvmField val dy: Float)

object VectorDefaults { @JvmField val defaultFillType = 0 }

class VectorBuilder(private val name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
                    tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int) {
    fun build() = VectorImage(name)

    companion object {
        @JvmStatic fun addPath(builder: VectorBuilder, nodes: List<*>, fill: color.SolidFill) {}
    }
}
