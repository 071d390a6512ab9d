package r;

/**
 * Variant 2: the result of checking a sign-in code. Loading ends and the message, if any, is shown
 * as the error; success shows nothing here (the screen closes once signed in).
 */
public final class CodeCheckResult extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final D.MutableState loadingState;
    public final D.MutableState errorState;

    public CodeCheckResult(int variant, Object loadingState, Object errorState) {
        super(1);
        this.variant = variant;
        this.loadingState = (D.MutableState) loadingState;
        this.errorState = (D.MutableState) errorState;
    }

    @Override
    public final Object invoke(Object message) {
        this.loadingState.setValue(Boolean.FALSE);
        this.errorState.setValue(message);
        return kotlin.Unit.INSTANCE;
    }
}
