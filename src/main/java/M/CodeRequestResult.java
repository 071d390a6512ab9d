package M;

/**
 * Variant 19: the result of asking for a sign-in code. Loading ends; no message means the code was
 * sent (the code field appears), a message is shown as the error.
 */
public final class CodeRequestResult extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final D.MutableState loadingState;
    public final D.MutableState codeSentState;
    public final D.MutableState errorState;
    public final int variant;

    public CodeRequestResult(Object loadingState, Object codeSentState, Object errorState, int variant) {
        super(1);
        this.loadingState = (D.MutableState) loadingState;
        this.codeSentState = (D.MutableState) codeSentState;
        this.errorState = (D.MutableState) errorState;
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
