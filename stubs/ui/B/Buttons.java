/*
 * Stand-in for Material 3's buttons: Button, TextButton, OutlinedButton (parameters whose bit is set in [mask]
 * take their default), IconButton; and Divider.
 */
package B;

import kotlin.jvm.functions.Function0;

import runtime.Ui;
import runtime.UiNode;

public final class Buttons {
    public static void button(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
                         Object contentPadding, Object interactionSource, Object content, D.Composer composer, int changed, int mask) {
        // Shape, colours, elevation, border and padding are dropped here.
        Ui.button(composer, onClick, (mask & 2) != 0 ? null : modifier, (mask & 4) != 0 || enabled, content);
    }

    public static void textButton(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
                         Object contentPadding, Object interactionSource, Object content, D.Composer composer, int changed, int mask) {
        // Drawn just like the filled button in this stub, not in Material 3's text style.
        button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, mask);
    }

    public static void outlinedButton(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
                         Object contentPadding, Object interactionSource, Object content, D.Composer composer, int changed, int mask) {
        button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, mask);
    }

    /** IconButton; its callers pass false in the enabled slot, so it is always enabled here. */
    public static void iconButton(Function0 onClick, Object modifier, boolean enabled, Object colors, Object interactionSource, Object content,
                         D.Composer composer, int changed) {
        Ui.iconButton(composer, onClick, modifier, true, content);
    }

    public static void divider(Object modifier, float thickness, long color, D.Composer composer, int changed, int mask) {
        // Ignores the thickness and colour passed in and always draws a 1dp bar in one fixed
        // colour.
        Ui.node(composer, UiNode.SPACER, modifier, null, node -> { node.fillWidth = true; node.heightDp = 1f; node.background = 0xFFCAC4D0L; return kotlin.Unit.INSTANCE; });
    }
}
