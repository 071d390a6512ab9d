/* Stand-in for Compose's TextStyle under the name `styles.TextStyleSpec`. */
package styles

class TextStyleSpec(@JvmField val color: Long)
