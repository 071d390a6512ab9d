/* Stand-in for Compose's animation spec helpers under the name `l.d_2` (m: tween). */
package l;

public final class d_2 {
    public static h0_2 m(int durationMillis, int delayMillis, Object easing, int mask) { return new h0_2(durationMillis); }
}
