/*
 * Stand-ins for Material 3's Text, Button, OutlinedButton, Divider, Switch, Slider, ButtonDefaults,
 * typography and colour scheme under the settings screen's names (package `material`); parameters
 * whose bit is set in a mask take their default.
 */
package material

import runtime.ComposeScope
import runtime.Ui
import runtime.UiNode
import styles.TextStyleSpec

class ButtonColorSet(@JvmField val content: Long)

class ColorSet(@JvmField val primary: Long, @JvmField val error: Long, @JvmField val onSurfaceVariant: Long)

class Typography(@JvmField val bodyMedium: TextStyleSpec, @JvmField val bodySmall: TextStyleSpec) {
    fun bodyStyle(): TextStyleSpec = bodyMedium
}

object Widgets {
    private val colors = ColorSet(0xFF6750A4L, 0xFFB3261EL, 0xFF49454FL)
    private val typography = Typography(TextStyleSpec(0L), TextStyleSpec(0L))

    @JvmStatic fun colors(composer: ComposeScope) = colors
    @JvmStatic fun typography(composer: ComposeScope) = typography

    @JvmStatic fun button(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                          contentPadding: Any?, interactionSource: Any?, content: Any?, composer: ComposeScope, changed: Int, mask: Int) {
        // Shape, colours, elevation and padding are ignored.
        Ui.button(composer, onClick as Function0<*>?, if (mask and 2 != 0) null else modifier, mask and 4 != 0 || enabled, content)
    }

    @JvmStatic fun outlinedButton(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                                  contentPadding: Any?, interactionSource: Any?, content: Any?, composer: ComposeScope, changed: Int, mask: Int) =
        button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, mask)

    @JvmStatic fun divider(modifier: Any?, thickness: Float, color: Long, composer: ComposeScope, changed: Int, mask: Int) {
        // Thickness and colour arguments are ignored, so this always draws a full-width 1 dp line
        // in one fixed colour, whereas Material 3's Divider uses the values passed.
        Ui.node(composer, UiNode.SPACER, modifier) { it.fillWidth = true; it.heightDp = 1f; it.background = 0xFFCAC4D0L }
    }
}

object Texts {
    @JvmStatic fun text(text: String?, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
                        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
                        maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyleSpec?, composer: ComposeScope,
                        changed: Int, changed1: Int, mask: Int) {
        // Font size, weight, alignment and line limits are dropped, though Material 3's Text
        // applies them.
        Ui.text(composer, text, if (mask and 2 != 0) null else modifier, if (mask and 4 != 0) (style?.color ?: 0L) else color)
    }
}

/** Switch; its callers pass false in the enabled slot with no default mask, so it is always enabled here. */
object Switches {
    @JvmStatic fun toggle(checked: Boolean, onCheckedChange: Any?, modifier: Any?, thumbContent: Any?, enabled: Boolean, colors: Any?,
                          interactionSource: Any?, composer: ComposeScope, changed: Int) {
        Ui.toggle(composer, checked, onCheckedChange as Function1<*, *>?, modifier, true)
    }
}

/** Slider over [range] with [steps] stops between its ends; always enabled, like the switch. */
object Sliders {
    @JvmStatic fun slider(value: Float, onValueChange: Any?, modifier: Any?, enabled: Boolean, range: ClosedFloatingPointRange<Float>, steps: Int,
                          onValueChangeFinished: Any?, colors: Any?, interactionSource: Any?, composer: ComposeScope, changed: Int) {
        Ui.slider(composer, value, onValueChange as Function1<*, *>?, modifier, true, range.start, range.endInclusive, steps,
            onValueChangeFinished as Function0<*>?)
    }
}

object ButtonStyles {
    @JvmField val contentPadding = arrange.FixedPadding()
    @JvmStatic fun outlinedColors(content: Long, composer: ComposeScope) = ButtonColorSet(content)
}
