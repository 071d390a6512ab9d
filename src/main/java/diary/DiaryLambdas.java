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
public final class DiaryLambdas extends L2.j_2 implements K2.e_2 {
    public final Context context;
    public final AppStrings strings;
    public final D.g0_2 errorState;
    public final D.g0_2 busyState;
    public final D.g0_2 textState;
    public final DiaryEntryEntity entry;
    public final SimpleDateFormat timeFormat;
    public final ActionConfig action;
    public final K2.c_2 onEntryClick;
    public final int id;

    public DiaryLambdas(DiaryEntryEntity entry, SimpleDateFormat timeFormat, AppStrings strings, ActionConfig action, K2.c_2 onEntryClick, int id) {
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

    public DiaryLambdas(Context context, AppStrings strings, D.g0_2 errorState, D.g0_2 busyState, D.g0_2 textState, int id) {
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
        if (this.id == 1) {
            return entryRow((D.s_2) text);
        }
        this.busyState.setValue(Boolean.FALSE);
        if (text != null) {
            this.textState.setValue(text);
            this.errorState.setValue(null);
        } else {
            this.errorState.setValue(error != null ? error : this.strings.rewriteFailedMessage);
        }
        return x2.l_2.a;
    }

    private Object entryRow(D.s_2 composer) {
        DiaryEntryEntity entry = this.entry;
        AppStrings strings = this.strings;
        P.l_2 rowModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.a,
                new EntryActionHandler(this.onEntryClick, entry, 1)), 20, 12);
        Ui.node(composer, UiNode.COLUMN, rowModifier, L.f_2.b(composer, 345246674, (K2.e_2) (c2, f2) -> {
            D.s_2 row = (D.s_2) c2;
            B.Z1_2.b(EntryRowFormat.formatEntryDetails(entry, this.timeFormat, strings), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, row, 0, 0, 131070);
            B.Z1_2.b(entry.getText(), null, EntryRowFormat.entryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, row, 0,
                    0, 131066);
            if (entry.getUserNote() != null && !U2.t_2.O(entry.getUserNote())) {
                B.Z1_2.b(strings.noteLabel + ": " + entry.getUserNote(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, row, 0, 0, 131070);
            }
            if (entry.getGeneratedByAi()) {
                B.Z1_2.b(strings.aiGeneratedLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, row, 0, 0, 131070);
            }
            return x2.l_2.a;
        }));
        return x2.l_2.a;
    }
}
