/* Stand-in for RoundedCornerShape(dp) under the name `shape.RoundedShapes` (corners are not drawn). */
package shape

class RoundedShape(@JvmField val radius: Int)

object RoundedShapes { @JvmStatic fun rounded(radius: Int) = RoundedShape(radius) }
