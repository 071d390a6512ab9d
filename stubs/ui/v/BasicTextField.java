/* Stand-in for Compose's BasicTextField: an EditText, drawn inside the decoration when there is one, which the modifier then sizes. */
package v;

import runtime.Ui;

public final class BasicTextField {
    public static void basicTextField(String value, kotlin.jvm.functions.Function1 onValueChange, Object modifier, boolean enabled, boolean readOnly, s0.TextStyle textStyle,
                         KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, Object visualTransformation,
                         Object onTextLayout, Object interactionSource, Object cursorBrush, Object decorationBox, D.Composer composer,
                         int changed, int changed1, int mask) {
        if (decorationBox == null) {
            Ui.field(composer, value, onValueChange, modifier, enabled, null, null);
            return;
        }
        // The modifier sizes the decoration, which holds the field at its full width.
        kotlin.jvm.functions.Function2 inner = (c, ch) -> {
            Ui.field(composer, value, onValueChange, androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxWidth, enabled, null, null);
            return kotlin.Unit.INSTANCE;
        };
        Ui.node(composer, runtime.UiNode.BOX, modifier, (kotlin.jvm.functions.Function2) (c, ch) -> ((kotlin.jvm.functions.Function3) decorationBox).invoke(inner, composer, 0),
                node -> kotlin.Unit.INSTANCE);
    }
}
