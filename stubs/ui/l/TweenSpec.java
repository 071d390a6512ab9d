/* Stand-in for Compose's TweenSpec (the stand-in does not animate). */
package l;

public final class TweenSpec {
    public final int duration;

    public TweenSpec(int duration) { this.duration = duration; }
}
