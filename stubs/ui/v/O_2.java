/* Stand-in for Compose's BasicTextField under the name `v.O_2.c`: an EditText, drawn inside the decoration when there is one, which the modifier then sizes. */
package v;

import runtime.Ui;

public final class O_2 {
    public static void c(String value, kotlin.jvm.functions.Function1 onValueChange, Object modifier, boolean enabled, boolean readOnly, s0.x_2 textStyle,
                         S_2 keyboardOptions, Q_2 keyboardActions, boolean singleLine, int maxLines, int minLines, Object visualTransformation,
                         Object onTextLayout, Object interactionSource, Object cursorBrush, Object decorationBox, D.s_2 composer,
                         int changed, int changed1, int mask) {
        if (decorationBox == null) {
            Ui.field(composer, value, onValueChange, modifier, enabled, null, null);
            return;
        }
        // The modifier sizes the decoration, which holds the field at its full width.
        kotlin.jvm.functions.Function2 inner = (c, ch) -> {
            Ui.field(composer, value, onValueChange, androidx.compose.foundation.layout.c_2.a, enabled, null, null);
            return kotlin.Unit.INSTANCE;
        };
        Ui.node(composer, runtime.UiNode.BOX, modifier, (kotlin.jvm.functions.Function2) (c, ch) -> ((kotlin.jvm.functions.Function3) decorationBox).invoke(inner, composer, 0),
                node -> kotlin.Unit.INSTANCE);
    }
}
