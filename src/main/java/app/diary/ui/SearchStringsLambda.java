package app.diary.ui;

import app.i18n.AppStrings;

/**
 * Calls G1.f_2.o again with the stored strings and changed | 1. Both variant branches do the same,
 * and the second argument of invoke is read but unused.
 */
public final class SearchStringsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final AppStrings headerToday;

    public final int headerDiary;

    public final int changed;

    public SearchStringsLambda(AppStrings strings, int changed, int variant) {
        super(2);
        this.headerDiary = variant;
        this.headerToday = strings;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.headerDiary;
        D.Composer composer = (D.Composer) obj;
        ((Number) obj2).intValue();
        switch (variant) {
            case 0: {
                int updatedChanged = D.u_2.S(changed | 1);
                G1.f_2.o(this.headerToday, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updatedChanged = D.u_2.S(changed | 1);
                G1.f_2.o(this.headerToday, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
