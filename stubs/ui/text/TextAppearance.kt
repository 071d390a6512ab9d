/* Stand-in for Compose's TextStyle under the name `text.TextAppearance` (only its colour is used). */
package text

class TextAppearance(@JvmField val color: Long)
