/*
 * Renders the label inside one of three buttons, chosen by kind: a text button showing a 16-sized
 * B.D0_2.a element while its Boolean state is true and the rewrite label otherwise, a button whose
 * text fills the add-current-location format with a String state, and an outlined button that
 * swaps between a 16-high element and the test-now label. All branches read the same captured
 * state and strings and return Unit. The state's value type must match the branch: kind 0 and the
 * default cast it to Boolean, and kind 1 casts it to String.
 */
package app.diary.ui;

import B.Text;
import D.State;
import app.i18n.AppStrings;
import java.util.Arrays;

public final class ButtonLabelLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final AppStrings resources;
    public final D.MutableState enabledState;
    public final int kind;

    /**
     * kind selects the branch in invoke: 0 for the text-button label, 1 for the location label,
     * and any other value for the outlined-button label. Nothing limits it to these values.
     */
    public ButtonLabelLambda(int kind, D.MutableState enabledState, AppStrings strings) {
        super(3);
        this.kind = kind;
        this.resources = strings;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        P.ModifierCompanion modifier = P.ModifierCompanion.INSTANCE;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AppStrings strings = this.resources;
        State state = this.enabledState;
        switch (this.kind) {
            case 0:
                p.RowScope buttonScope = (p.RowScope) obj;
                D.Composer composer = (D.Composer) obj2;
                int changed = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                // The third argument arrives as a boxed Number. When its bits masked by 81 equal
                // 16 and composer.G() returns true, the body is skipped with skipToGroupEnd, and
                // the same test guards the other two branches.
                if ((changed & 81) == 16 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    int noFlags = DiaryEntryComposablesKt.noFlags;
                    if (((Boolean) state.getValue()).booleanValue()) {
                        composer.a0(-2067731750);
                        // Each alternative is bracketed by its own a0 key and end(false), so the
                        // element and the text sit under different keys.
                        B.D0_2.a(androidx.compose.foundation.layout.SizeModifiers.size(modifier, 16), 0L, 2, 0L, 0, composer, 390);
                        composer.end(false);
                    } else {
                        composer.a0(-2067523430);
                        Text.text(strings.rewriteLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        composer.end(false);
                    }
                }
                return unit;
            case 1:
                p.RowScope buttonScope2 = (p.RowScope) obj;
                D.Composer composer2 = (D.Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope2, "$this$Button");
                if ((changed2 & 81) == 16 && composer2.G()) {
                    composer2.skipToGroupEnd();
                } else {
                    String format = strings.addCurrentLocationFormat;
                    String value = (String) state.getValue();
                    // A value that kotlin.text.StringsKt.isBlank accepts becomes "..."; with format "To %s" the label
                    // then reads "To ...".
                    if (kotlin.text.StringsKt.isBlank(value)) {
                        value = "...";
                    }
                    // Arrays.copyOf wraps the single value as the varargs array. With format "Near
                    // %s" and value "Park" the label is "Near Park". A second placeholder in
                    // format would throw MissingFormatArgumentException.
                    Text.text(String.format(format, Arrays.copyOf(new Object[]{value}, 1)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return unit;
            default:
                p.RowScope buttonScope3 = (p.RowScope) obj;
                D.Composer composer3 = (D.Composer) obj2;
                int changed3 = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope3, "$this$OutlinedButton");
                if ((changed3 & 81) == 16 && composer3.G()) {
                    composer3.skipToGroupEnd();
                } else if (((Boolean) state.getValue()).booleanValue()) {
                    composer3.a0(-1385817778);
                    // Unlike kind 0, which passes size 16, this passes height 16 and leaves the
                    // width unset.
                    B.D0_2.a(androidx.compose.foundation.layout.SizeModifiers.height(modifier, 16), 0L, 2, 0L, 0, composer3, 390);
                    composer3.end(false);
                } else {
                    composer3.a0(-1385686493);
                    Text.text(strings.testNowLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                    composer3.end(false);
                }
                return unit;
        }
    }
}
