/*
 * Turns a slider's current value into whole minutes and stores it through the view model without
 * blocking the caller. On invoke, it reads the Number held in the snapshot state and truncates it
 * to an int. It then launches a coroutine in the view model's scope that runs
 * SetLocationIntervalLambda or SetMinVisitMinutesLambda, chosen by id.
 */
package app.diary.ui;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import runtime.SnapshotState;

/** A slider's finish: stores the settled value, 0 as the location interval, 1 as the minimum visit minutes. */
public final class SliderChangeLambda extends Lambda implements Function0 {
    public final DiaryViewModel viewModel;
    public final SnapshotState state;
    public final int id;

    public SliderChangeLambda(DiaryViewModel viewModel, SnapshotState state, int id) {
        super(0);
        this.viewModel = viewModel;
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // The int cast drops the fraction toward zero, so 14.7 becomes 14; a value that is not a
        // Number throws ClassCastException.
        int minutes = (int) ((Number) state.getValue()).floatValue();
        // Any id other than 0 takes the else branch, not just 1.
        if (id == 0) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> new SetLocationIntervalLambda(viewModel, minutes).invoke((Continuation) cont));
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> new SetMinVisitMinutesLambda(viewModel, minutes).invoke((Continuation) cont));
        }
        // The launched job may still be pending here, so the new value is not yet stored.
        return Unit.INSTANCE;
    }
}
