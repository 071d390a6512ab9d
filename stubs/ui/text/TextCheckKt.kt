/* Stand-in: kotlin.text.isNotBlank under the name `text.TextCheckKt.isNotEmptyRoute`. */
package text

object TextCheckKt { @JvmStatic fun isNotEmptyRoute(route: String): Boolean = route.isNotBlank() }
