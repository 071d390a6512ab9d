/* Stand-in for Compose's animation spec helpers (m: tween). */
package l;

public final class AnimationSpecs {
    public static TweenSpec m(int durationMillis, int delayMillis, Object easing, int mask) { return new TweenSpec(durationMillis); }
}
