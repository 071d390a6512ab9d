/* Stand-in for a closed float range (start..end) under the name `ranges.FloatBounds`. */
package ranges

class FloatBounds(@JvmField val start: Float, @JvmField val end: Float)
