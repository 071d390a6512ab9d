/* Stand-in for Compose helpers (f: the cached Edit icon, F: rememberScrollState, Q: verticalScroll). */
package N2;

public final class Helpers {
    public static Z.ImageVector f;

    /** A scroll state kept across recompositions. */
    public static m.ScrollState F(D.Composer composer) { return composer.remember(() -> new m.ScrollState()); }

    /** verticalScroll: the column is shown in a scrolling view. */
    public static P.Modifier Q(P.Modifier modifier, m.ScrollState state) { return scroll.ScrollHelpers.verticalScroll(modifier, state); }
}
