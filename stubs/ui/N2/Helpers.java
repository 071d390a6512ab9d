/* Stand-in for Compose helpers: the cached Edit icon, rememberScrollState and verticalScroll. */
package N2;

public final class Helpers {
    public static Z.ImageVector editIcon;

    /** A scroll state kept across recompositions. */
    public static m.ScrollState rememberScrollState(D.Composer composer) { return composer.remember(() -> new m.ScrollState()); }

    /** verticalScroll: the column is shown in a scrolling view. */
    public static P.Modifier verticalScroll(P.Modifier modifier, m.ScrollState state) { return scroll.ScrollHelpers.verticalScroll(modifier, state); }
}
