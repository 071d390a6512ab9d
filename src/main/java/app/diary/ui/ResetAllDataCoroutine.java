/*
 * Holds the view model and, when a launcher calls invoke, runs resetAllDataJob on it with the
 * given continuation, returning that job's result; the scope argument is ignored.
 */
package app.diary.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** The launched body of "delete all my data" once confirmed: resetAllDataJob. */
public final class ResetAllDataCoroutine extends Lambda implements Function2 {
    public final DiaryViewModel viewModel;

    public ResetAllDataCoroutine(DiaryViewModel viewModel, Continuation continuation) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ResetAllDataJobKt.resetAllDataJob(viewModel, (Continuation) continuation);
    }
}
