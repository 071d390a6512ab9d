/*
 * Page content that filters the shared entry list to one day in zoneId, sorts the matches with
 * j2.ArrivalTimeComparator(5) and hands them to dayEntries. It also passes a callback built on
 * selectedEntry, so choosing an entry on the page goes into that shared state.
 */
package app.diary.ui;

import D.State;

import com.cyreren.app.data.DiaryEntryEntity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import app.i18n.AppStrings;

/** Shows the entries of the given day, falling back to the selected date when none is passed. */
public final class DayEntriesContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final AppStrings strings;
    public final D.MutableState selectedDate;
    public final State entries;
    public final ZoneId zoneId;
    public final D.MutableState selectedEntry;

    public DayEntriesContent(AppStrings strings, D.MutableState selectedDate, D.MutableState entries, ZoneId zoneId, D.MutableState selectedEntry) {
        super(4);
        this.strings = strings;
        this.selectedDate = selectedDate;
        this.entries = entries;
        this.zoneId = zoneId;
        this.selectedEntry = selectedEntry;
    }

    @Override
    public final Object invoke(Object dateArg, Object revealArg, Object composerArg, Object changedArg) {
        LocalDate date = (LocalDate) dateArg;
        DayReveal reveal = (DayReveal) revealArg;
        D.Composer composer = (D.Composer) composerArg;
        ((Number) changedArg).intValue();
        // reveal must not be null; a null date is allowed and handled on the next line.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reveal, "reveal");
        if (date == null) {
            int flags = DiaryEntryComposablesKt.noFlags;
            date = (LocalDate) this.selectedDate.getValue();
        }
        // Throws only if both the argument and selectedDate are null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(date);
        int flags = DiaryEntryComposablesKt.noFlags;
        State entriesState = this.entries;
        Iterable allEntries = (List) entriesState.getValue();
        ArrayList matching = new ArrayList<>();
        for (Object item : allEntries) {
            DiaryEntryEntity entity = (DiaryEntryEntity) item;
            ZoneId zone = this.zoneId;
            // zoneId is checked once per entry, so a null zone throws only when the list holds at
            // least one entry.
            kotlin.jvm.internal.Intrinsics.checkNotNull(zone);
            if (DiaryEntryComposablesKt.toLocalDate2(entity, zone).equals(date)) {
                matching.add(item);
            }
        }
        // sortedWith returns a new list, so the list held by the entries state is left in its
        // order.
        List sorted = kotlin.collections.CollectionsKt.sortedWith(matching, new j2.ArrivalTimeComparator(5));
        // empty describes the whole entry list, not this day. With 5 entries and none on this
        // date, sorted is empty yet empty is false.
        boolean empty = ((List) entriesState.getValue()).isEmpty();
        composer.a0(-148580608);
        Object onSelect = composer.P();
        if (onSelect == D.l_2.a) {
            // Built once with no change check, so it stays tied to the first selectedEntry state.
            onSelect = new l0.StateWriter(this.selectedEntry, 7);
            composer.updateRememberedValue(onSelect);
        }
        kotlin.jvm.functions.Function1 selectEntry = (kotlin.jvm.functions.Function1) onSelect;
        composer.end(false);
        // The changed argument is ignored and the fixed mask 229960 is passed instead.
        DiaryEntryComposablesKt.dayEntries(date, reveal, sorted, empty, this.strings, selectEntry, composer, 229960);
        return kotlin.Unit.INSTANCE;
    }
}
