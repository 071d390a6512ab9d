/* Stand-in for Material 3's OutlinedTextField; parameters whose bit is set in [mask] take their default. */
package B;

import kotlin.jvm.functions.Function1;

import runtime.Ui;

public final class OutlinedTextField {
    public static void outlinedTextField(String value, Function1 onValueChange, Object modifier, boolean enabled, boolean readOnly, Object textStyle,
                         Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix, Object suffix,
                         Object supportingText, boolean isError, Object visualTransformation, Object keyboardOptions,
                         Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape,
                         Object colors, D.Composer composer, int changed, int changed1, int changed2, int mask) {
        // Uses only value, label, placeholder and enabled; readOnly, isError, singleLine, icons
        // and keyboard options are dropped.
        Ui.field(composer, value, onValueChange, (mask & 4) != 0 ? null : modifier, (mask & 8) != 0 || enabled,
                (mask & 64) != 0 ? null : label, (mask & 128) != 0 ? null : placeholder);
    }
}
