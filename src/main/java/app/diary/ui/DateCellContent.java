/*
 * Captures a day cell's date, its selected, today and enabled flags, a click action and change
 * flags, and on invoke hands them all, with the composer, to DiaryEntryComposablesKt.DayCell
 * before returning Unit.
 */
package app.diary.ui;

import D.DayClickAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.time.LocalDate;

public final class DateCellContent extends Lambda implements Function2 {
    public final LocalDate date;
    public final boolean selected;
    public final boolean today;
    public final boolean enabled;
    public final Function0 onClick;
    public final int $$changed;

    public DateCellContent(LocalDate date, boolean selected, boolean today, boolean enabled, DayClickAction onClick, int changed) {
        super(2);
        this.date = date;
        this.selected = selected;
        this.today = today;
        this.enabled = enabled;
        this.onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        D.Composer composer = (D.Composer) composerObj;
        ((Number) changedObj).intValue();
        // The flags passed on are the stored $$changed with bit 0 forced on (for example 4 becomes
        // 5), run through D.u_2.S. The changed value given to invoke is converted, but its result
        // is not kept.
        int updateChangedFlags = D.u_2.S(this.$$changed | 1);
        boolean today = this.today;
        // This cast cannot fail, because the constructor accepts only a DayClickAction and the field is
        // final.
        DayClickAction onClick = (DayClickAction) this.onClick;
        DiaryEntryComposablesKt.DayCell(this.date, this.selected, today, this.enabled, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
