/*
 * Supplies the zero-argument actions a NavController needs, chosen by actionId. Action 0 builds a
 * new GraphInflater, and actions 2, 4 and 5 navigate to a fixed route. Every other id falls back
 * to the controller's default navigation. Each navigation branch returns Unit.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigationAction extends Lambda implements Function0 {
    public final int actionId;
    public final NavController controller;

    public /* synthetic */ NavigationAction(NavController navController, int id) {
        super(0);
        this.actionId = id;
        this.controller = navController;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                NavController navController = this.controller;
                // Both controller fields are checked for null before the inflater is created, so a
                // missing context or provider throws here.
                Intrinsics.checkNotNullParameter(navController.context, "context");
                Intrinsics.checkNotNullParameter(navController.navigatorProvider, "navigatorProvider");
                return new GraphInflater();
            case 1:
                this.controller.navigateDefault();
                return Unit.INSTANCE;
            case 2:
                // Each route branch passes a null second argument and the same 6 to navigate.
                NavController.navigate(this.controller, "settings", null, 6);
                return Unit.INSTANCE;
            case 3:
                this.controller.navigateDefault();
                return Unit.INSTANCE;
            case 4:
                NavController.navigate(this.controller, "saved-places", null, 6);
                return Unit.INSTANCE;
            case 5:
                // The sign-in route carries thenTrack=0 as a query argument.
                NavController.navigate(this.controller, "sign-in?thenTrack=0", null, 6);
                return Unit.INSTANCE;
            case 6:
                this.controller.navigateDefault();
                return Unit.INSTANCE;
            case 7:
                this.controller.navigateDefault();
                return Unit.INSTANCE;
            default:
                this.controller.navigateDefault();
                return Unit.INSTANCE;
        }
    }
}
