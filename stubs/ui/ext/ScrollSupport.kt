/* Stand-in for Modifier.verticalScroll and rememberScrollState under the name `ext.ScrollSupport` (as `scroll.ScrollHelpers`). */
package ext

object ScrollSupport {
    @JvmStatic fun rememberScroll(composer: runtime.Composer): Any = Unit
    @JvmStatic fun verticalScroll(modifier: ui.UiModifier, state: Any?) = scroll.ScrollHelpers.verticalScroll(modifier, state)
}
