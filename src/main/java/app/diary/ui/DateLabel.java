/*
 * Renders a date heading as an action card. It picks the short or long text from the strings and
 * restyles the composer's current typography for it. It then passes the text, the onSelect action
 * and the selected date as a day count to CardComposables.ActionCard. When the changed flags allow
 * it and the composer agrees, it skips the whole group instead.
 */
package app.diary.ui;

import B.Typography;
import B.LocalTypography;
import app.cards.CardComposables;
import app.fonts.FontFamilies;
import app.i18n.AppStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.time.LocalDate;

public final class DateLabel extends Lambda implements Function2 {
    public final boolean useShortText;
    public final AppStrings strings;
    public final ActionConfig onSelect;
    public final LocalDate selectedDate;

    public DateLabel(boolean useShortText, AppStrings strings, ActionConfig onSelect, LocalDate selectedDate) {
        super(2);
        this.useShortText = useShortText;
        this.strings = strings;
        this.onSelect = onSelect;
        this.selectedDate = selectedDate;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        D.Composer composer = (D.Composer) composerObj;
        // The mask 11 requires bit 1 set and bits 0 and 3 clear, so 2 qualifies but 3 does not.
        // Only then is composer.G() consulted.
        if ((((Number) changedObj).intValue() & 11) == 2 && composer.G()) {
            composer.skipToGroupEnd();
        } else {
            boolean useShort = this.useShortText;
            AppStrings appStrings = this.strings;
            String shortText = useShort ? appStrings.shortText : appStrings.longText;
            s0.TextStyle textStyleData = ((Typography) composer.consume(LocalTypography.INSTANCE)).j;
            x0.FontFamily fontFamily = FontFamilies.defaultFamily;
            long fontSize = y1.LazyColumn.sp(22);
            long lineHeight = y1.LazyColumn.sp(28);
            // Copy of the body style with the text color, font family, size and line height changed.
            s0.TextStyle textstyledata = s0.TextStyle.copy(textStyleData, DiaryEntryComposablesKt.primaryTextColor, fontSize, null, null, fontFamily, 0L, lineHeight, null, null, 16646108);
            // toEpochDay turns the date into a signed day count from the epoch, negative for
            // earlier dates, and ActionCard receives it in that form.
            CardComposables.ActionCard(shortText, textstyledata, DiaryEntryComposablesKt.primaryTextColor, this.onSelect, this.selectedDate.toEpochDay(), androidx.compose.foundation.layout.PaddingModifiers.paddingWithDefaults(P.ModifierCompanion.INSTANCE, 36, 8, 20, 0.0F, 8), composer, 4480, 0);
        }
        return Unit.INSTANCE;
    }
}
