/* Stand-in for Compose's TweenSpec under the name `l.h0_2` (the stand-in does not animate). */
package l;

public final class h0_2 {
    public final int duration;

    public h0_2(int duration) { this.duration = duration; }
}
