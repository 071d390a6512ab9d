/*
 * Stand-ins for Material 3's Text, Button, OutlinedButton, Icon, CircularProgressIndicator, colour scheme and
 * typography locals under the diary screens' names (package `material`); parameters whose bit is set in a mask
 * take their default.
 */
package material

import runtime.Ui
import runtime.UiNode
import text.TextAppearance

class ColorPalette(@JvmField val background: Long, @JvmField val content: Long)

class ThemeTypography(@JvmField val headline: TextAppearance, @JvmField val body: TextAppearance)

object ColorsLocal { @JvmField val local = core.StringKey { ColorPalette(0xFFFFFBFEL, 0xFF1C1B1FL) } }

object TypographyLocal { @JvmField val local = core.StringKey { ThemeTypography(TextAppearance(0xFF1C1B1FL), TextAppearance(0xFF1C1B1FL)) } }

object TextKt {
    @JvmStatic fun text(text: String?, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
                        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
                        maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextAppearance?, composer: runtime.Composer,
                        changed: Int, changed1: Int, mask: Int) {
        // Font size, weight, alignment and line limits are dropped here, though Material 3's Text
        // applies them.
        Ui.text(composer, text, if (mask and 2 != 0) null else modifier, if (mask and 4 != 0) (style?.color ?: 0L) else color)
    }
}

object Buttons {
    @JvmStatic fun primaryButton(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                                 contentPadding: Any?, interactionSource: Any?, content: Any?, composer: runtime.Composer, changed: Int, mask: Int) {
        Ui.button(composer, onClick as Function0<*>?, if (mask and 2 != 0) null else modifier, mask and 4 != 0 || enabled, content)
    }

    @JvmStatic fun secondaryButton(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                                   contentPadding: Any?, interactionSource: Any?, content: Any?, composer: runtime.Composer, changed: Int, mask: Int) =
        primaryButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, mask)
}

object IconView {
    @JvmStatic fun icon(image: vector.VectorImage?, description: String?, modifier: Any?, tint: Long, composer: runtime.Composer, changed: Int, mask: Int) {
        // The image and tint are ignored, so only the description reaches the node, whereas
        // Material 3's Icon draws the tinted vector.
        Ui.icon(composer, description, modifier)
    }
}

object ProgressIndicator {
    @JvmStatic fun circular(modifier: Any?, color: Long, strokeWidth: Int, trackColor: Long, strokeCap: Int, composer: runtime.Composer, changed: Int) {
        // Colour, stroke width and track colour are ignored.
        Ui.node(composer, UiNode.PROGRESS, modifier)
    }
}
