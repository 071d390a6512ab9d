/*
 * Runs a one-shot check that an entry can be written with the language model, and reports it
 * through shared UI state. If sending is off or nobody is signed in, result receives (false, hint)
 * at once and nothing is launched. Otherwise running is set, the old result is cleared, and
 * writingTestAction is launched on the view model's scope. Its callback turns the generated text
 * into a (worked, message) pair and then clears running.
 */
package actions;

import androidx.lifecycle.ViewModelKt;

import app.diary.ui.DiaryViewModel;
import app.diary.ui.WritingTestActionKt;
import app.i18n.AppStrings;

import kotlin.Pair;

import com.cyreren.app.ai.GeneratedEntryText;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import runtime.ReadableState;
import runtime.SnapshotState;

/**
 * The writing test (id 2): with sending on and someone signed in, marks the check running, writes a
 * sample entry and stores the outcome as (worked, message) in the result state.
 */
public final class WritingTestLambda extends Lambda implements Function0 {
    public final AppStrings strings;
    public final DiaryViewModel viewModel;
    /**
     * backgroundEnabled and connected must hold Booleans, because they are cast on each invoke.
     * result is cast to SnapshotState when written.
     */
    public final ReadableState backgroundEnabled;
    public final ReadableState result;
    public final ReadableState connected;
    public final SnapshotState running;
    public final int id;

    public WritingTestLambda(AppStrings strings, DiaryViewModel viewModel, ReadableState backgroundEnabled,
            ReadableState result, ReadableState connected, SnapshotState running, int id) {
        super(0);
        this.strings = strings;
        this.viewModel = viewModel;
        this.backgroundEnabled = backgroundEnabled;
        this.result = result;
        this.connected = connected;
        this.running = running;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Sending off, or nobody signed in: the test does not run and says what it needs.
        if (!(Boolean) backgroundEnabled.getValue() || !(Boolean) connected.getValue()) {
            // If sending is on, the failing check must be sign-in; otherwise sending is named,
            // even when sign-in is missing too. For example, enabled false and connected false
            // gives sendingRequiredMessage.
            String needed = (Boolean) backgroundEnabled.getValue() ? strings.signInRequiredMessage : strings.sendingRequiredMessage;
            ((SnapshotState) result).setValue(new Pair(Boolean.FALSE, needed));
            return Unit.INSTANCE;
        }
        // Running is set and the old result cleared before the launch, so the screen shows a check
        // in progress rather than a stale outcome.
        running.setValue(Boolean.TRUE);
        ((SnapshotState) result).setValue(null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> WritingTestActionKt.writingTestAction(viewModel, written -> {
                    GeneratedEntryText text = (GeneratedEntryText) written;
                    Pair outcome;
                    // Success is judged by getUsedAi, not by whether text is present. On success
                    // the generated text is embedded through checkSucceededFormat.
                    if (text.getUsedAi()) {
                        outcome = new Pair(Boolean.TRUE, String.format(strings.checkSucceededFormat, text.getText()));
                    } else {
                        // A null error message falls back to unknownErrorMessage, so the failure
                        // format always receives a reason.
                        String reason = text.getErrorMessage() != null ? text.getErrorMessage() : strings.unknownErrorMessage;
                        outcome = new Pair(Boolean.FALSE, String.format(strings.checkFailedFormat, reason));
                    }
                    ((SnapshotState) result).setValue(outcome);
                    // Running is cleared only after the outcome is stored, so the result is
                    // already in place when the in-progress display ends.
                    running.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }, (Continuation) cont));
        return Unit.INSTANCE;
    }
}
