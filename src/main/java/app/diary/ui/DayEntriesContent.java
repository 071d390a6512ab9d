package app.diary.ui;

import D.f1_2;

import com.cyreren.app.data.DiaryEntryEntity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import app.i18n.AppStrings;

/** Shows the entries of the given day, falling back to the selected date when none is passed. */
public final class DayEntriesContent extends L2.j_2 implements K2.g_2 {
    public final AppStrings strings;
    public final D.g0_2 selectedDate;
    public final f1_2 entries;
    public final ZoneId zoneId;
    public final D.g0_2 selectedEntry;

    public DayEntriesContent(AppStrings strings, D.g0_2 selectedDate, D.g0_2 entries, ZoneId zoneId, D.g0_2 selectedEntry) {
        super(4);
        this.strings = strings;
        this.selectedDate = selectedDate;
        this.entries = entries;
        this.zoneId = zoneId;
        this.selectedEntry = selectedEntry;
    }

    @Override
    public final Object c(Object dateArg, Object revealArg, Object composerArg, Object changedArg) {
        LocalDate date = (LocalDate) dateArg;
        DayReveal reveal = (DayReveal) revealArg;
        D.s_2 composer = (D.s_2) composerArg;
        ((Number) changedArg).intValue();
        L2.i_2.f(reveal, "reveal");
        if (date == null) {
            int flags = DiaryEntryComposablesKt.noFlags;
            date = (LocalDate) this.selectedDate.getValue();
        }
        L2.i_2.c(date);
        int flags = DiaryEntryComposablesKt.noFlags;
        f1_2 entriesState = this.entries;
        Iterable allEntries = (List) entriesState.getValue();
        ArrayList matching = new ArrayList<>();
        // An entry is kept when its date in zoneId equals date. The same timestamp near midnight
        // can fall on different days in different zones.
        for (Object item : allEntries) {
            DiaryEntryEntity entity = (DiaryEntryEntity) item;
            ZoneId zone = this.zoneId;
            L2.i_2.c(zone);
            if (DiaryEntryComposablesKt.toLocalDate2(entity, zone).equals(date)) {
                matching.add(item);
            }
        }
        List sorted = y2.l_2.q0(matching, new j2.ArrivalTimeComparator(5));
        // The empty flag reflects all entries, not only this day's. A day with no matches still
        // gets false when other days have entries.
        boolean empty = ((List) entriesState.getValue()).isEmpty();
        composer.a0(-148580608);
        Object onSelect = composer.P();
        // The select callback is created once and stays bound to the selectedEntry given on the
        // first pass.
        if (onSelect == D.l_2.a) {
            onSelect = new l0.StateWriter(this.selectedEntry, 7);
            composer.m0(onSelect);
        }
        K2.c_2 selectEntry = (K2.c_2) onSelect;
        composer.t(false);
        DiaryEntryComposablesKt.dayEntries(date, reveal, sorted, empty, this.strings, selectEntry, composer, 229960);
        return x2.l_2.a;
    }
}
