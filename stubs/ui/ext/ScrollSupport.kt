/* Stand-in for Modifier.verticalScroll and rememberScrollState under the name `ext.ScrollSupport` (the column does not scroll). */
package ext

object ScrollSupport {
    @JvmStatic fun rememberScroll(composer: runtime.Composer): Any = Unit
    @JvmStatic fun verticalScroll(modifier: ui.UiModifier, state: Any?) = modifier
}
