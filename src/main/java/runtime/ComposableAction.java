package runtime;

import app.navigation.NavController;

import bindings.PrivacyChoiceJob;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.cyreren.app.MainActivity;

/**
 * Variant 6: the settings switch turning tracking on: the consent screen first while the privacy
 * notice is not acknowledged, else the permission flow. Variant 7: the consent screen's "keep
 * writing on this phone": cloud services off, the notice acknowledged, the screen closed and the
 * permission flow started.
 */
public final class ComposableAction extends Lambda implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final MainActivity activity;
    public final NavController navController;
    public final BooleanState privacyAcknowledged;

    public ComposableAction(MainActivity activity, NavController navController, BooleanState privacyAcknowledged, int variant) {
        super(0);
        this.variant = variant;
        this.scope = null;
        this.activity = activity;
        this.navController = navController;
        this.privacyAcknowledged = privacyAcknowledged;
    }

    public ComposableAction(CoroutineScope scope, MainActivity activity, NavController navController, int variant) {
        super(0);
        this.variant = variant;
        this.scope = scope;
        this.activity = activity;
        this.navController = navController;
        this.privacyAcknowledged = null;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 6:
                if (!((Boolean) this.privacyAcknowledged.getValue()).booleanValue()) {
                    NavController.navigate(this.navController, "privacy", null, 6);
                } else {
                    MainActivity.requestLocationPermissions(this.activity);
                }
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivacyChoiceJob(this.activity.getViewModel().getSettings(), false, null));
                this.navController.navigateDefault();
                MainActivity.requestLocationPermissions(this.activity);
                return Unit.INSTANCE;
        }
    }
}
