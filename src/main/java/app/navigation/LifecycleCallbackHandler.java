/*
 * Observes lifecycle events for one of two targets, picked by id. With id 0 it copies the host's
 * target state onto a NavController and its back stack entries. Otherwise it keeps a
 * ForegroundTracker's started flag in step with ON_START and ON_STOP.
 */
package app.navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import tracking.ForegroundTracker;

public final class LifecycleCallbackHandler implements LifecycleEventObserver {
    public final int id;
    public final Object target;

    public /* synthetic */ LifecycleCallbackHandler(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override // LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.id) {
            case 0:
                NavController navController = (NavController) this.target;
                Intrinsics.checkNotNullParameter(navController, "this$0");
                // The controller records the host state even when no graph is set yet; only the
                // per-entry update waits for a graph.
                navController.hostLifecycleState = event.getTargetState();
                // Back stack entries only follow the host once a graph is set.
                if (navController.graph != null) {
                    for (NavBackStackEntry entry : (Iterable<NavBackStackEntry>) navController.backQueue) {
                        // Each entry gets the new host state and then recomputes its own state
                        // from it.
                        entry.hostLifecycleState = event.getTargetState();
                        entry.updateState();
                    }
                }
                return;
            default:
                ForegroundTracker foregroundTracker = (ForegroundTracker) this.target;
                Intrinsics.checkNotNullParameter(foregroundTracker, "this$0");
                // Events other than ON_START and ON_STOP leave the started flag as it was.
                if (event == Lifecycle.Event.ON_START) {
                    foregroundTracker.started = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    foregroundTracker.started = false;
                }
                return;
        }
    }
}
