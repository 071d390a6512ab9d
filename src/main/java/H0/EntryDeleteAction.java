/*
 * Runs once deletion of the open entry is confirmed. It reads the entry's id, launches the delete
 * job on the view model's scope, sets the shared entry state to null and shows a short toast. The
 * launch does not block, so the state change and the toast happen before the database work
 * finishes.
 */
package H0;

import android.content.Context;
import android.widget.Toast;

import app.diary.ui.DeleteDiaryEntryJobKt;
import app.diary.ui.DiaryViewModel;
import app.i18n.AppStrings;

import com.cyreren.app.data.DiaryEntryEntity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Deletes the open entry (after the confirmation dialog), closes the editor and tells the user. */
public final class EntryDeleteAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DiaryViewModel viewModel;
    public final DiaryEntryEntity entry;
    public final Context context;
    public final AppStrings strings;
    public final D.MutableState entryState;
    public final int id;

    public EntryDeleteAction(DiaryViewModel viewModel, DiaryEntryEntity entry, Context context, AppStrings strings, D.MutableState entryState, int id) {
        super(0);
        this.viewModel = viewModel;
        this.entry = entry;
        this.context = context;
        this.strings = strings;
        this.entryState = entryState;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // The id is read before launching, so the job works on this value and does not go back to
        // the entry.
        long entryId = this.entry.getId();
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> DeleteDiaryEntryJobKt.deleteDiaryEntryJob(this.viewModel, entryId, continuation));
        this.entryState.setValue(null);
        // 0 is Toast.LENGTH_SHORT. The toast appears without waiting for the delete job, so it
        // shows even if that job later fails.
        Toast.makeText(this.context, this.strings.entryDeletedMessage, 0).show();
        return kotlin.Unit.INSTANCE;
    }
}
