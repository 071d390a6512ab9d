package M;

/**
 * Variant 19: the result of asking for a sign-in code. Loading ends; no message means the code was
 * sent (the code field appears), a message is shown as the error.
 */
public final class CodeRequestResult extends L2.j_2 implements K2.c_2 {
    public final D.g0_2 loadingState;
    public final D.g0_2 codeSentState;
    public final D.g0_2 errorState;
    public final int variant;

    public CodeRequestResult(Object loadingState, Object codeSentState, Object errorState, int variant) {
        super(1);
        this.loadingState = (D.g0_2) loadingState;
        this.codeSentState = (D.g0_2) codeSentState;
        this.errorState = (D.g0_2) errorState;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object message) {
        this.loadingState.setValue(Boolean.FALSE);
        if (message == null) {
            this.codeSentState.setValue(Boolean.TRUE);
        } else {
            this.errorState.setValue(message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
