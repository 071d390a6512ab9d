/* Stand-in for Compose's animation spec helpers. */
package l;

public final class AnimationSpecs {
    public static TweenSpec tween(int durationMillis, int delayMillis, Object easing, int mask) { return new TweenSpec(durationMillis); }
}
