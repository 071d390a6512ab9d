package app.diary.ui;

import kotlin.jvm.functions.Function0;

/**
 * Repeats one of three calls, chosen by the variant each constructor sets: 0 calls G1.f_2.f, 1
 * calls n3.OffsetHelpers.g, 2 calls d0.Spacer.j. headerDiary and argument hold different types per variant, so
 * the casts in invoke must match the constructor used.
 */
public final class ParameterizedComposable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final int variant;

    public final Object headerDiary;

    public final Object argument;

    public final boolean headerYesterday;

    public final int headerToday;

    public ParameterizedComposable(P.Modifier modifier, Function0 value, boolean z3, int i) {
        super(2);
        this.variant = 1;
        this.headerDiary = modifier;
        this.argument = value;
        this.headerYesterday = z3;
        this.headerToday = i;
    }

    public ParameterizedComposable(String text, boolean z3, kotlin.jvm.functions.Function0 onClick, int i) {
        super(2);
        this.variant = 0;
        this.headerDiary = text;
        this.headerYesterday = z3;
        this.argument = onClick;
        this.headerToday = i;
    }

    public ParameterizedComposable(boolean z3, D0.h_2 first, x.G_2 second, int i) {
        super(2);
        this.variant = 2;
        this.headerYesterday = z3;
        this.headerDiary = first;
        this.argument = second;
        this.headerToday = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        D.Composer composer = (D.Composer) obj;
        ((Number) obj2).intValue();
        switch (variant) {
            case 0: {
                // Every branch sets bit 1 on the stored headerToday before passing it to D.u_2.S.
                // The second invoke argument is ignored.
                int updatedChanged = D.u_2.S(this.headerToday | 1);
                boolean flag = this.headerYesterday;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.argument;
                G1.f_2.f((String) this.headerDiary, flag, onClick, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int updatedChanged = D.u_2.S(this.headerToday | 1);
                n3.OffsetHelpers.g((P.Modifier) this.headerDiary, (kotlin.jvm.functions.Function0) this.argument, this.headerYesterday, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updatedChanged = D.u_2.S(this.headerToday | 1);
                D0.h_2 first = (D0.h_2) this.headerDiary;
                x.G_2 second = (x.G_2) this.argument;
                d0.Spacer.j(this.headerYesterday, first, second, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
