/*
 * Composable body for a day with no entries. It draws two text lines with default colours and
 * styles, and their wording depends only on journalEmpty.
 */
package app.diary.ui;

import app.i18n.AppStrings;

import java.time.LocalDate;

/** What a day without entries shows: a title and a hint, worded for an empty journal or for an empty day. */
public final class EmptyDayContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final boolean journalEmpty;
    public final AppStrings strings;
    public final ActionConfig action;
    public final LocalDate date;

    public EmptyDayContent(boolean journalEmpty, AppStrings strings, ActionConfig action, LocalDate date) {
        super(2);
        this.journalEmpty = journalEmpty;
        this.strings = strings;
        this.action = action;
        this.date = date;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The composer must be a D.Composer. The changed flags are never checked, so both lines
        // are emitted on every invoke.
        D.Composer composer = (D.Composer) composerArg;
        // When journalEmpty is true the lines use journalEmptyTitle and longText. When it is false
        // they use dayEmptyTitle and shortText, so the two lines always switch together.
        B.Text.text(this.journalEmpty ? this.strings.journalEmptyTitle : this.strings.dayEmptyTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 0, 0, 131070);
        B.Text.text(this.journalEmpty ? this.strings.longText : this.strings.shortText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070);
        return kotlin.Unit.INSTANCE;
    }
}
