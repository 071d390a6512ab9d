/*
 * Handles the editor's save with the edited text and note. It builds an EntryTextUpdateLambda for
 * the stored entry, with a ToastCallback, and launches it in the view model's coroutine scope. It
 * then clears the entry state and shows a short toast. The launch does not wait, so the editor
 * closes and the toast appears before the update has run.
 */
package l1;

import android.content.Context;
import android.widget.Toast;

import app.diary.ui.DiaryViewModel;
import app.diary.ui.EntryTextUpdateLambda;
import app.diary.ui.ToastCallback;
import app.i18n.AppStrings;

import com.cyreren.app.data.DiaryEntryEntity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Saves the open entry's edited text and note, closes the editor and tells the user. */
public final class EntrySaveAction extends kotlin.jvm.internal.Lambda implements ValueCallback {
    public final DiaryViewModel viewModel;
    public final DiaryEntryEntity entry;
    public final Context context;
    public final AppStrings strings;
    public final D.MutableState entryState;
    public final int id;

    public EntrySaveAction(DiaryViewModel viewModel, DiaryEntryEntity entry, Context context, AppStrings strings, D.MutableState entryState, int id) {
        super(2);
        this.viewModel = viewModel;
        this.entry = entry;
        this.context = context;
        this.strings = strings;
        this.entryState = entryState;
        this.id = id;
    }

    @Override
    public final Object invoke(Object text, Object note) {
        // EntryTextUpdateLambda takes the note before the text. Both arguments are cast to String.
        EntryTextUpdateLambda update = new EntryTextUpdateLambda(this.viewModel, this.entry, (String) note, (String) text, new ToastCallback(this.context, this.strings));
        // launch returns at once. The update runs in viewModelScope, so it is cancelled if the
        // view model is cleared first.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> update.invoke(continuation));
        // Setting the entry state to null closes the editor.
        this.entryState.setValue(null);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, this.strings.entrySavedMessage, 0).show();
        return kotlin.Unit.INSTANCE;
    }
}
