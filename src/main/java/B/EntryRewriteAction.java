/*
 * Runs the rewrite of one entry as a coroutine. Each invoke wraps the note, the captured entry and
 * the callback in a new EntryTextGenerationLambda, then launches it on the view model's scope. The
 * generation runs in the background and reports through the callback.
 */
package B;

import app.diary.ui.DiaryViewModel;
import app.diary.ui.EntryTextGenerationLambda;

import com.cyreren.app.data.DiaryEntryEntity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Rewrites the open entry with the language model: called with the note and the callback for (text, error). */
public final class EntryRewriteAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final DiaryViewModel viewModel;
    public final DiaryEntryEntity entry;

    public EntryRewriteAction(int id, DiaryViewModel viewModel, DiaryEntryEntity entry) {
        super(2);
        this.id = id;
        this.viewModel = viewModel;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object note, Object callback) {
        // The note must be a String and the callback a Function2. Otherwise the casts throw
        // ClassCastException before anything is launched.
        EntryTextGenerationLambda rewrite = new EntryTextGenerationLambda(this.viewModel, (String) note, this.entry, (kotlin.jvm.functions.Function2) callback);
        // The work is launched in the view model's scope, so it is cancelled when the view model
        // is cleared. invoke returns at once without waiting for it.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> rewrite.invoke(continuation));
        return kotlin.Unit.INSTANCE;
    }
}
