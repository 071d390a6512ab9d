/* Stand-in for the sign-in screen's "Not now" click under the name `t.a_2`: calls the done callback with thenTrack. */
package t;

public final class a_2 implements K2.a_2 {
    private final B.K0_2 onDone;
    private final boolean thenTrack;

    public a_2(B.K0_2 onDone, boolean thenTrack, int kind) {
        this.onDone = onDone;
        this.thenTrack = thenTrack;
    }

    @Override
    public Object invoke() { return onDone.invoke(Boolean.valueOf(thenTrack)); }
}
