/*
 * A zero-argument Kotlin function that a caller invokes to act on a DiaryViewModel, with the
 * branch fixed when it is built. The clear-home branch launches a coroutine in the view model's
 * scope and returns before that coroutine finishes. The other branch calls setTracking at once,
 * passing the application context.
 */
package callbacks;

import androidx.lifecycle.ViewModelKt;

import app.diary.ui.ClearHomeLocationJobKt;
import app.diary.ui.DiaryViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Settings actions on the view model: 11 clears the home location, any other id stops tracking. */
public final class TrackingOrHomeAction extends Lambda implements Function0 {
    public final DiaryViewModel viewModel;
    public final int id;

    public TrackingOrHomeAction(DiaryViewModel viewModel, int id) {
        super(0);
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        if (id == 11) {
            // The job runs in viewModelScope, so it is cancelled if the view model is cleared
            // before the job ends.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> ClearHomeLocationJobKt.clearHomeLocationJob(viewModel, (Continuation) cont));
        } else {
            viewModel.setTracking(false, viewModel.getApplication());
        }
        // Both branches return Unit, the value Function0 callers receive.
        return Unit.INSTANCE;
    }
}
