/* Stand-in: kotlin.text.isBlank under the name `text.TextCheckKt.isNotEmptyRoute` (its callers use it as isBlank). */
package text

object TextCheckKt { @JvmStatic fun isNotEmptyRoute(route: String): Boolean = route.isBlank() }
