/* Stand-in for Compose helpers (v: the AI badge icon, whose path is not in the code; a: Crossfade, shown without the fade). */
package n3;

public final class CrossfadeHelpers {
    private static final Z.ImageVector ai = new Z.ImageVector("ai");

    public static Z.ImageVector v() { return ai; }

    /** Crossfade: content(targetState) in a group keyed by the label. */
    public static void a(Object targetState, P.Modifier modifier, l.TweenSpec animationSpec, String label, L.ComposableLambdaImpl content, D.Composer composer, int changed) {
        composer.a0(label.hashCode());
        ((kotlin.jvm.functions.Function3) content).invoke(targetState, composer, Integer.valueOf(0));
        composer.end(false);
    }
}
