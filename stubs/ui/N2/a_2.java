/* Stand-in for Compose helpers under the name `N2.a_2` (f: the cached Edit icon, F: rememberScrollState, Q: verticalScroll). */
package N2;

public final class a_2 {
    public static Z.f_2 f;

    /** A scroll state kept across recompositions. */
    public static m.D0_2 F(D.s_2 composer) { return composer.remember(() -> new m.D0_2()); }

    /** verticalScroll: the column is shown in a scrolling view. */
    public static P.l_2 Q(P.l_2 modifier, m.D0_2 state) { return scroll.ScrollHelpers.verticalScroll(modifier, state); }
}
