package material;

import app.navigation.NavController;

import kotlin.Unit;

import com.cyreren.app.MainActivity;

/**
 * Runs once the sign-in screen is done (signed in or "Not now"): closes it and, when it was opened
 * on the way to tracking (thenTrack), goes on with the location-permission flow.
 */
public final class ColorScheme extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final NavController navController;
    public final MainActivity activity;

    public ColorScheme(int id, NavController navController, MainActivity activity) {
        super(1);
        this.id = id;
        this.navController = navController;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object thenTrack) {
        this.navController.navigateDefault();
        if (((Boolean) thenTrack).booleanValue()) {
            MainActivity.requestLocationPermissions(this.activity);
        }
        return Unit.INSTANCE;
    }
}
