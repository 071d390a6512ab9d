package app.diary.ui;

import app.i18n.AppStrings;

import com.cyreren.app.data.DiaryEntryEntity;

import java.text.SimpleDateFormat;

import runtime.Ui;
import runtime.UiNode;

/** One entry row of a day: time and place, the text, the note and the AI mark; a click opens the entry. */
public final class DiaryLambdas extends L2.j_2 implements K2.e_2 {
    public final DiaryEntryEntity entry;
    public final SimpleDateFormat timeFormat;
    public final AppStrings strings;
    public final ActionConfig action;
    public final K2.c_2 onEntryClick;
    public final int kind;

    public DiaryLambdas(DiaryEntryEntity entry, SimpleDateFormat timeFormat, AppStrings strings, ActionConfig action, K2.c_2 onEntryClick, int kind) {
        super(2);
        this.entry = entry;
        this.timeFormat = timeFormat;
        this.strings = strings;
        this.action = action;
        this.onEntryClick = onEntryClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        D.s_2 composer = (D.s_2) composerArg;
        DiaryEntryEntity entry = this.entry;
        AppStrings strings = this.strings;
        P.l_2 rowModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.a,
                new EntryActionHandler(this.onEntryClick, entry, 1)), 20, 12);
        Ui.node(composer, UiNode.COLUMN, rowModifier, L.f_2.b(composer, 345246674, (K2.e_2) (c2, f2) -> {
            D.s_2 row = (D.s_2) c2;
            B.Z1_2.b(HomeScreen.formatEntryDetails(entry, this.timeFormat, strings), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, row, 0, 0, 131070);
            B.Z1_2.b(entry.getText(), null, HomeScreen.entryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, row, 0,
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
