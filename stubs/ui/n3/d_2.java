/* Stand-in for Compose helpers under the name `n3.d_2` (v: the AI badge icon, whose path is not in the code; a: Crossfade, shown without the fade). */
package n3;

public final class d_2 {
    private static final Z.f_2 ai = new Z.f_2("ai");

    public static Z.f_2 v() { return ai; }

    /** Crossfade: content(targetState) in a group keyed by the label. */
    public static void a(Object targetState, P.l_2 modifier, l.h0_2 animationSpec, String label, L.a_2 content, D.s_2 composer, int changed) {
        composer.a0(label.hashCode());
        ((kotlin.jvm.functions.Function3) content).invoke(targetState, composer, Integer.valueOf(0));
        composer.t(false);
    }
}
