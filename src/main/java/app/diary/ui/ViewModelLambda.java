/*
 * Turns a settings switch change into a stored setting. invoke launches a coroutine on the view
 * model's scope that builds the matching Set…Lambda with the new value and runs it, and it returns
 * at once without waiting for the write.
 */
package app.diary.ui;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** The settings switches' change callbacks: 0 stores the cloud services choice, 1 the app language. */
public final class ViewModelLambda extends Lambda implements Function1 {
    public final DiaryViewModel viewModel;
    public final int id;

    public ViewModelLambda(DiaryViewModel viewModel, int id) {
        super(1);
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        // Any id other than 0 takes the language branch, not just 1.
        if (id == 0) {
            // The cast runs inside the coroutine, so a value of the wrong type fails there, after
            // invoke has already returned.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> new SetCloudServicesLambda(viewModel, (Boolean) value).invoke((Continuation) cont));
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> new SetAppLanguageLambda(viewModel, (String) value).invoke((Continuation) cont));
        }
        return Unit.INSTANCE;
    }
}
