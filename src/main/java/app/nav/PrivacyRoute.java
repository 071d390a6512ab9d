/*
 * Draws the privacy consent destination by passing DiaryNavHost.show three callbacks. They are
 * built from the NavController, scope, activity and signed-in state captured at construction. Each
 * invoke creates new callback objects from those same fields.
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

import kotlinx.coroutines.CoroutineScope;

import bindings.PlaceEditorLambda;


import host.DiaryNavHost;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import com.cyreren.app.MainActivity;

/**
 * Privacy consent destination. The scope passed in is kept and handed to
 * both button callbacks, so they share that one scope.
 */
public final class PrivacyRoute extends Lambda implements Function4 {
    public final NavController navController;
    public final CoroutineScope coroutineScope;
    public final MainActivity activity;
    /**
     * Received as a MutableState and held as a BooleanState. Of the three callbacks, only the
     * PlaceEditorLambda receives it.
     */
    public final BooleanState signedIn;

    public PrivacyRoute(NavController navController, kotlinx.coroutines.CoroutineScope scopeSource, MainActivity mainActivity, MutableState mutableState) {
        super(4);
        this.navController = navController;
        this.coroutineScope = scopeSource;
        this.activity = mainActivity;
        this.signedIn = mutableState;
    }

    @Override // functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        NavigationScope navigationScope = (NavigationScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(navigationScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        // Arguments are positional. First comes a NavigationAction with tag 7. Then come a
        // ComposableAction with tag 7 and a PlaceEditorLambda with tag 2, both built from the
        // scope, activity and controller, the latter also with the signed-in state. The composer
        // flags are 0.
        DiaryNavHost.show(new NavigationAction(this.navController, 7), new ComposableAction(this.coroutineScope, this.activity, this.navController, 7), new PlaceEditorLambda(this.coroutineScope, this.activity, this.navController, this.signedIn, 2), composer, 0);
        return Unit.INSTANCE;
    }
}
