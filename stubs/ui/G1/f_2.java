/* Stand-in for Compose helpers under the name `G1.f_2` (W: an icon whose path is not in the code; q, o: the app's own composables it forwards to). */
package G1;

public final class f_2 {
    private static final Z.ImageVector icon = new Z.ImageVector("icon");

    public static Z.ImageVector W() { return icon; }

    /** coerceAtMost. */
    public static float K(float value, float max) { return Math.min(value, max); }

    /** The tracking card's last-fix line (the app's own composable, screens.HomeScreenKt.lastFix). */
    public static void q(app.i18n.AppStrings strings, Long since, String detail, long now, D.Composer composer, int changed) {
        screens.HomeScreenKt.lastFix(strings, since, detail, now, composer, changed);
    }

    /** The settings screen's permission line (the app's own composable, screens.HomeScreenKt.permissionStatus). */
    public static void o(app.i18n.AppStrings strings, D.Composer composer, int changed) {
        screens.HomeScreenKt.permissionStatus(strings, composer, changed);
    }
}
