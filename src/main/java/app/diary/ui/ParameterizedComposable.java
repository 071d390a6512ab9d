package app.diary.ui;

import kotlin.jvm.functions.Function0;

/**
 * Repeats one of three calls, chosen by the variant each constructor sets: 0 calls G1.f_2.f, 1
 * calls n3.OffsetHelpers.g, 2 calls d0.Spacer.j. firstArgument and argument hold different types per variant, so
 * the casts in invoke must match the constructor used.
 */
public final class ParameterizedComposable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final int variant;

    public final Object firstArgument;

    public final Object argument;

    public final boolean flagArgument;

    public final int storedChanged;

    public ParameterizedComposable(P.Modifier modifier, Function0 value, boolean z3, int i) {
        super(2);
        this.variant = 1;
        this.firstArgument = modifier;
        this.argument = value;
        this.flagArgument = z3;
        this.storedChanged = i;
    }

    public ParameterizedComposable(String text, boolean z3, kotlin.jvm.functions.Function0 onClick, int i) {
        super(2);
        this.variant = 0;
        this.firstArgument = text;
        this.flagArgument = z3;
        this.argument = onClick;
        this.storedChanged = i;
    }

    public ParameterizedComposable(boolean z3, D0.h_2 first, x.G_2 second, int i) {
        super(2);
        this.variant = 2;
        this.flagArgument = z3;
        this.firstArgument = first;
        this.argument = second;
        this.storedChanged = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        D.Composer composer = (D.Composer) obj;
        ((Number) obj2).intValue();
        switch (variant) {
            case 0: {
                // Every branch sets bit 1 on the stored storedChanged before passing it to D.u_2.S.
                // The second invoke argument is ignored.
                int updatedChanged = D.u_2.S(this.storedChanged | 1);
                boolean flag = this.flagArgument;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.argument;
                G1.f_2.f((String) this.firstArgument, flag, onClick, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int updatedChanged = D.u_2.S(this.storedChanged | 1);
                n3.OffsetHelpers.g((P.Modifier) this.firstArgument, (kotlin.jvm.functions.Function0) this.argument, this.flagArgument, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updatedChanged = D.u_2.S(this.storedChanged | 1);
                D0.h_2 first = (D0.h_2) this.firstArgument;
                x.G_2 second = (x.G_2) this.argument;
                d0.Spacer.j(this.flagArgument, first, second, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
