/*
 * A shared, stateless navigate-options block that pops the back stack up to and including the
 * privacy route, with single-top launching turned off.
 */
package app.nav;


import app.navigation.NavigateBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PrivacyNavigation extends Lambda implements Function1 {
    public static final PrivacyNavigation INSTANCE = new PrivacyNavigation(1);

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        NavigateBuilder navigateBuilder = (NavigateBuilder) obj;
        Intrinsics.checkNotNullParameter(navigateBuilder, "$this$navigate");
        // Rejects a blank pop-up route before any builder field is written.
        if (kotlin.text.StringsKt.isBlank("privacy")) {
            throw new IllegalArgumentException("Cannot pop up to an empty route".toString());
        }
        // All four fields are overwritten with fixed values, so the outcome ignores whatever the
        // builder held before.
        navigateBuilder.popUpToRoute = "privacy";
        navigateBuilder.popUpToId = -1;
        navigateBuilder.inclusive = true;
        navigateBuilder.launchSingleTop = false;
        return Unit.INSTANCE;
    }

    public PrivacyNavigation(int i) {
        super(i);
    }
}
