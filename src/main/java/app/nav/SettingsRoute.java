/*
 * Draws the settings destination through ScreenHosts.renderSettings. Its callbacks are rebuilt on
 * each invoke from the activity, NavController and privacy-acknowledged state captured at
 * construction.
 */
package app.nav;

import app.calendar.NavigationScope;

import app.navigation.NavBackStackEntry;
import app.navigation.NavController;
import app.navigation.NavigationAction;

import runtime.BooleanState;
import runtime.ComposableAction;
import runtime.Composer;
import runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import screens.ScreenHosts;

import actions.PrivacyAction;

import com.cyreren.app.MainActivity;

public final class SettingsRoute extends Lambda implements Function4 {
    public final MainActivity activity;
    public final NavController navController;
    /**
     * Stored from a MutableState. It reaches the screen only through the ComposableAction passed
     * fourth.
     */
    public final BooleanState privacyAcknowledged;

    public SettingsRoute(MainActivity mainActivity, NavController navController, MutableState mutableState) {
        super(4);
        this.activity = mainActivity;
        this.navController = navController;
        this.privacyAcknowledged = mutableState;
    }

    @Override // functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        NavigationScope navigationScope = (NavigationScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(navigationScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        // The three NavigationActions over the same controller differ only by tag (3, 4, 5). A
        // ComposableAction with tag 6 holds the acknowledgement state, and a PrivacyAction with
        // tag 4 needs only the activity. The view model is fetched from the activity on each call.
        ScreenHosts.renderSettings(this.activity.getViewModel(), new NavigationAction(this.navController, 3), new NavigationAction(this.navController, 4), new NavigationAction(this.navController, 5), new ComposableAction(this.activity, this.navController, this.privacyAcknowledged, 6), new PrivacyAction(this.activity, 4), composer, 8);
        return Unit.INSTANCE;
    }
}
