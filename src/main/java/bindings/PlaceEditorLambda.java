package bindings;

import app.nav.PrivacyNavigation;
import app.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import runtime.BooleanState;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.cyreren.app.MainActivity;

/**
 * The consent screen's "allow sending" button: cloud services on and the notice acknowledged; then
 * sign-in (going on to tracking afterwards) when nobody is signed in, else the permission flow.
 * The privacy screen leaves the back stack either way.
 */
public final class PlaceEditorLambda extends Lambda implements Function0 {
    public final CoroutineScope scope;
    public final MainActivity activity;
    public final NavController navController;
    public final BooleanState signedIn;
    public final int id;

    public PlaceEditorLambda(CoroutineScope scope, MainActivity activity, NavController navController, BooleanState signedIn, int id) {
        super(0);
        this.scope = scope;
        this.activity = activity;
        this.navController = navController;
        this.signedIn = signedIn;
        this.id = id;
    }

    @Override // functions.Function0
    public final Object invoke() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivacyChoiceJob(this.activity.getViewModel().getSettings(), true, null));
        if (!((Boolean) this.signedIn.getValue()).booleanValue()) {
            NavController.navigate(this.navController, "sign-in?thenTrack=1", PrivacyNavigation.INSTANCE, 4);
        } else {
            this.navController.navigateDefault();
            MainActivity.requestLocationPermissions(this.activity);
        }
        return Unit.INSTANCE;
    }
}
