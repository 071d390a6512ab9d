/*
 * Implements a two-argument function whose body is picked by id. Id 1 ignores the second argument
 * and composes an entry row with the composer passed first. Any other id treats the two arguments
 * as a rewrite result and updates three state cells. Each constructor fills only the fields its
 * own variant reads and leaves the rest null. The variant is chosen by id alone, not by which
 * constructor was used.
 */
package diary;

import android.content.Context;

import app.diary.ui.ActionConfig;
import app.diary.ui.EntryActionHandler;
import app.diary.ui.EntryRowFormat;
import app.i18n.AppStrings;

import com.cyreren.app.data.DiaryEntryEntity;

import java.text.SimpleDateFormat;

import runtime.Ui;
import runtime.UiNode;

/**
 * Id 1: one entry row of a day (time and place, the text, the note and the AI mark; a click opens the
 * entry). Id 2: the answer of a rewrite, (text, error): the new text goes into the field, or the error
 * is shown under it.
 */
public final class DiaryLambdas extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final Context context;
    public final AppStrings strings;
    public final D.MutableState errorState;
    public final D.MutableState busyState;
    public final D.MutableState textState;
    public final DiaryEntryEntity entry;
    public final SimpleDateFormat timeFormat;
    public final ActionConfig action;
    public final kotlin.jvm.functions.Function1 onEntryClick;
    public final int id;

    /**
     * The rewrite-state fields stay null here, so only the id 1 branch, which never reads them,
     * can run without a NullPointerException.
     */
    public DiaryLambdas(DiaryEntryEntity entry, SimpleDateFormat timeFormat, AppStrings strings, ActionConfig action, kotlin.jvm.functions.Function1 onEntryClick, int id) {
        super(2);
        this.entry = entry;
        this.timeFormat = timeFormat;
        this.strings = strings;
        this.action = action;
        this.onEntryClick = onEntryClick;
        this.context = null;
        this.errorState = null;
        this.busyState = null;
        this.textState = null;
        this.id = id;
    }

    /**
     * Entry, timeFormat, action and onEntryClick stay null here, so an instance built this way
     * only works for the rewrite branch.
     */
    public DiaryLambdas(Context context, AppStrings strings, D.MutableState errorState, D.MutableState busyState, D.MutableState textState, int id) {
        super(2);
        this.context = context;
        this.strings = strings;
        this.errorState = errorState;
        this.busyState = busyState;
        this.textState = textState;
        this.entry = null;
        this.timeFormat = null;
        this.action = null;
        this.onEntryClick = null;
        this.id = id;
    }

    @Override
    public final Object invoke(Object text, Object error) {
        // Every id other than 1 falls through to the rewrite handling, so the first argument is a
        // composer only in the id 1 case.
        if (this.id == 1) {
            return entryRow((D.Composer) text);
        }
        // Busy is cleared first, whether the rewrite succeeded or failed.
        this.busyState.setValue(Boolean.FALSE);
        // A non-null text wins even when an error arrives with it: the text replaces the field and
        // any earlier error is cleared, so ("new text", "x") shows no error.
        if (text != null) {
            this.textState.setValue(text);
            this.errorState.setValue(null);
        } else {
            // With no text, a null error falls back to the generic rewrite-failed message, so a
            // failure always leaves a non-null error shown.
            this.errorState.setValue(error != null ? error : this.strings.rewriteFailedMessage);
        }
        return kotlin.Unit.INSTANCE;
    }

    private Object entryRow(D.Composer composer) {
        DiaryEntryEntity entry = this.entry;
        AppStrings strings = this.strings;
        // The row fills the width, has 20 and 12 of symmetric padding, and its click goes through
        // EntryActionHandler kind 1 with this entry and onEntryClick.
        P.Modifier rowModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingSymmetric(androidx.compose.foundation.BackgroundAndClickable.clickable(androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxWidth,
                new EntryActionHandler(this.onEntryClick, entry, 1)), 20, 12);
        Ui.node(composer, UiNode.COLUMN, rowModifier, L.ComposableLambdas.composableLambda(composer, 345246674, (kotlin.jvm.functions.Function2) (c2, f2) -> {
            D.Composer row = (D.Composer) c2;
            B.Text.text(EntryRowFormat.formatEntryDetails(entry, this.timeFormat, strings), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, row, 0, 0, 131070);
            // Only the entry text uses EntryRowFormat.entryTextColor; the other lines keep the
            // default color.
            B.Text.text(entry.getText(), null, EntryRowFormat.entryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, row, 0,
                    0, 131066);
            // The note line appears only when the note is non-null and has a non-whitespace
            // character, and it is prefixed by the note label and a colon.
            if (entry.getUserNote() != null && !kotlin.text.StringsKt.isBlank(entry.getUserNote())) {
                B.Text.text(strings.noteLabel + ": " + entry.getUserNote(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, row, 0, 0, 131070);
            }
            // The AI label comes last, after the note line, and only for entries marked as
            // AI-generated.
            if (entry.getGeneratedByAi()) {
                B.Text.text(strings.aiGeneratedLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, row, 0, 0, 131070);
            }
            return kotlin.Unit.INSTANCE;
        }));
        return kotlin.Unit.INSTANCE;
    }
}
