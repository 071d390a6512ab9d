/*
 * A no-argument action that asks the bound activity to open the system screen listing
 * battery-optimisation exemptions. The variant is stored, but invoke does the same thing for every
 * value.
 */
package actions;

import android.content.Intent;
import android.provider.Settings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import com.cyreren.app.MainActivity;

/** Variant 4: opens the system's battery-optimisation list, so tracking is not put to sleep. */
public final class PrivacyAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public final int variant;

    public PrivacyAction(MainActivity activity, int variant) {
        super(0);
        this.activity = activity;
        this.variant = variant;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // No package data is attached to the intent, so the system shows the whole list rather
        // than a prompt for this app.
        this.activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        return Unit.INSTANCE;
    }
}
