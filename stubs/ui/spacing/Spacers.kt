/* Stand-in for Compose's Spacer under the name `spacing.Spacers`. */
package spacing

object Spacers { @JvmStatic fun spacer(composer: runtime.Composer, modifier: Any?) = runtime.Ui.node(composer, runtime.UiNode.SPACER, modifier) }
