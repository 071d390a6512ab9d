package r;

/**
 * Variant 2: the result of checking a sign-in code. Loading ends and the message, if any, is shown
 * as the error; success shows nothing here (the screen closes once signed in).
 */
public final class CodeCheckResult extends L2.j_2 implements K2.c_2 {
    public final int variant;
    public final D.g0_2 loadingState;
    public final D.g0_2 errorState;

    public CodeCheckResult(int variant, Object loadingState, Object errorState) {
        super(1);
        this.variant = variant;
        this.loadingState = (D.g0_2) loadingState;
        this.errorState = (D.g0_2) errorState;
    }

    @Override
    public final Object invoke(Object message) {
        this.loadingState.setValue(Boolean.FALSE);
        this.errorState.setValue(message);
        return kotlin.Unit.INSTANCE;
    }
}
