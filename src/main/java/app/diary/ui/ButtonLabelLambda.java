package app.diary.ui;

import B.Z1_2;
import D.f1_2;
import app.i18n.AppStrings;
import java.util.Arrays;

/**
 * Label content for three button kinds. enabledState holds a Boolean for kinds 0 and 2 but a
 * String for kind 1.
 */
public final class ButtonLabelLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final AppStrings resources;
    public final D.g0_2 enabledState;
    public final int kind;

    public ButtonLabelLambda(int kind, D.g0_2 enabledState, AppStrings strings) {
        super(3);
        this.kind = kind;
        this.resources = strings;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        P.i_2 modifier = P.i_2.b;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AppStrings strings = this.resources;
        f1_2 state = this.enabledState;
        switch (this.kind) {
            case 0:
                p.T_2 buttonScope = (p.T_2) obj;
                D.s_2 composer = (D.s_2) obj2;
                int changed = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                // 81 keeps bits 0, 4 and 6; flags of exactly 16 pass, and drawing is skipped only
                // if composer.G() also holds.
                if ((changed & 81) == 16 && composer.G()) {
                    composer.U();
                } else {
                    int noFlags = DiaryEntryComposablesKt.noFlags;
                    // While the state is true, B.D0_2 is drawn with a 16 modifier in place of the
                    // text label.
                    if (((Boolean) state.getValue()).booleanValue()) {
                        composer.a0(-2067731750);
                        B.D0_2.a(androidx.compose.foundation.layout.c_2.h(modifier, 16), 0L, 2, 0L, 0, composer, 390);
                        composer.t(false);
                    } else {
                        composer.a0(-2067523430);
                        Z1_2.b(strings.rewriteLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        composer.t(false);
                    }
                }
                return unit;
            case 1:
                p.T_2 buttonScope2 = (p.T_2) obj;
                D.s_2 composer2 = (D.s_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope2, "$this$Button");
                if ((changed2 & 81) == 16 && composer2.G()) {
                    composer2.U();
                } else {
                    String format = strings.addCurrentLocationFormat;
                    String value = (String) state.getValue();
                    // A value that kotlin.text.StringsKt.isBlank accepts becomes "..."; with format "To %s" the label
                    // then reads "To ...".
                    if (kotlin.text.StringsKt.isBlank(value)) {
                        value = "...";
                    }
                    Z1_2.b(String.format(format, Arrays.copyOf(new Object[]{value}, 1)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return unit;
            default:
                p.T_2 buttonScope3 = (p.T_2) obj;
                D.s_2 composer3 = (D.s_2) obj2;
                int changed3 = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope3, "$this$OutlinedButton");
                // Same skip test as the other kinds; otherwise a true state draws B.D0_2 with a 16
                // modifier instead of the label.
                if ((changed3 & 81) == 16 && composer3.G()) {
                    composer3.U();
                } else if (((Boolean) state.getValue()).booleanValue()) {
                    composer3.a0(-1385817778);
                    B.D0_2.a(androidx.compose.foundation.layout.c_2.c(modifier, 16), 0L, 2, 0L, 0, composer3, 390);
                    composer3.t(false);
                } else {
                    composer3.a0(-1385686493);
                    Z1_2.b(strings.testNowLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                    composer3.t(false);
                }
                return unit;
        }
    }
}
