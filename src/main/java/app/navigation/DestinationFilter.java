/*
 * Serves as a one-argument predicate over navigation destinations. Given a NavDestination, it
 * returns Boolean true when the controller's destinationsById map has no key equal to that
 * destination's id, and false when it has one.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DestinationFilter extends Lambda implements Function1 {
    public final int filterId;
    public final NavController controller;

    public /* synthetic */ DestinationFilter(NavController navController, int id) {
        super(1);
        this.filterId = id;
        this.controller = navController;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Both branches run the same test, so the answer does not depend on filterId.
        switch (this.filterId) {
            case 0:
                NavDestination destination = (NavDestination) obj;
                Intrinsics.checkNotNullParameter(destination, "destination");
                return Boolean.valueOf(!this.controller.destinationsById.containsKey(destination.id));
            default:
                NavDestination destination2 = (NavDestination) obj;
                Intrinsics.checkNotNullParameter(destination2, "destination");
                return Boolean.valueOf(!this.controller.destinationsById.containsKey(destination2.id));
        }
    }
}
