/* Stand-ins for verticalScroll/rememberScrollState under the name `scroll.ScrollHelpers`. */
package scroll

object ScrollHelpers {
    /** The column scrolls: it is shown in a scrolling view. */
    @JvmStatic fun verticalScroll(modifier: P.Modifier, state: Any?): ui.UiModifier =
        ui.UiModifier(modifier.parts + { n: runtime.UiNode -> n.kind = runtime.UiNode.SCROLL })
    @JvmStatic fun rememberScroll(composer: runtime.ComposeScope): Any = composer.remember { ScrollState() }
}
