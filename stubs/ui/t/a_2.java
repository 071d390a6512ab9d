/* Stand-in for the sign-in screen's "Not now" click under the name `t.a_2`: calls the done callback with thenTrack. */
package t;

public final class a_2 implements kotlin.jvm.functions.Function0 {
    private final kotlin.jvm.functions.Function1 onDone;
    private final boolean thenTrack;

    public a_2(kotlin.jvm.functions.Function1 onDone, boolean thenTrack, int kind) {
        this.onDone = onDone;
        this.thenTrack = thenTrack;
    }

    @Override
    public Object invoke() { return onDone.invoke(Boolean.valueOf(thenTrack)); }
}
