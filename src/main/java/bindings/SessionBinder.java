package bindings;

import app.nav.ComposableRoutes;
import app.nav.PrivacyRoute;
import app.nav.SettingsRoute;
import app.navigation.NavController;
import app.navigation.NavGraphBuilder;

import com.cyreren.app.MainActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

/**
 * The navigation graph. The diary is the start route; settings, saved places, sign-in (with its
 * thenTrack argument) and the privacy consent screen are reached from it. The settings route gets
 * the privacy-acknowledged state, the privacy route the signed-in state.
 */
public final class SessionBinder extends Lambda implements Function1 {
    public final MainActivity activity;
    public final NavController navController;
    public final MutableState privacyAcknowledged;
    public final CoroutineScope scope;
    public final MutableState signedIn;
    public final int id;

    public SessionBinder(MainActivity mainActivity, NavController navController, MutableState privacyAcknowledged, CoroutineScope scope, MutableState signedIn, int id) {
        super(1);
        this.activity = mainActivity;
        this.navController = navController;
        this.privacyAcknowledged = privacyAcknowledged;
        this.scope = scope;
        this.signedIn = signedIn;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        NavGraphBuilder graph = (NavGraphBuilder) obj;
        graph.composable("diary", new ComposableRoutes(0, this.activity, this.navController));
        graph.composable("settings", new SettingsRoute(this.activity, this.navController, this.privacyAcknowledged));
        graph.composable("saved-places", new ComposableRoutes(1, this.activity, this.navController));
        graph.composable("sign-in?thenTrack={thenTrack}", new ComposableRoutes(2, this.activity, this.navController));
        graph.composable("privacy", new PrivacyRoute(this.navController, this.scope, this.activity, this.signedIn));
        return Unit.INSTANCE;
    }
}
