/*
 * Re-runs G1.f_2.o with the stored strings when called with a composer. It passes the stored
 * change bits, with bit 1 set, through D.u_2.S. Either value of kind leads to the same call, and
 * the second invoke argument is read but unused.
 */
package app.diary.ui;

import app.i18n.AppStrings;

public final class PermissionStatusRecomposer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final AppStrings uiStrings;

    public final int kind;

    public final int changed;

    public PermissionStatusRecomposer(AppStrings strings, int changed, int variant) {
        super(2);
        this.kind = variant;
        this.uiStrings = strings;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.kind;
        D.Composer composer = (D.Composer) obj;
        ((Number) obj2).intValue();
        switch (variant) {
            case 0: {
                // OR-ing with 1 keeps the other bits: 4 becomes 5, and 5 stays 5.
                int updatedChanged = D.u_2.S(changed | 1);
                G1.f_2.o(this.uiStrings, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updatedChanged = D.u_2.S(changed | 1);
                G1.f_2.o(this.uiStrings, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
