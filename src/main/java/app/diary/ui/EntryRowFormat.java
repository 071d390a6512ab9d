package app.diary.ui;

import app.i18n.AppStrings;

import com.cyreren.app.data.DiaryEntryEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Colours and the details line of the diary's entry rows. */
public final class EntryRowFormat {
    public static final long entryTextColor = V.ColorFactory.color(0xFF1C1B1FL);
    public static final long dividerColor = V.ColorFactory.color(0xFFE0DCD3L);
    public static final long backgroundColor = V.ColorFactory.color(0xFFFFFBF2L);

    /** "arrival – departure · place": the departure is left out while it is not after the arrival. */
    public static String formatEntryDetails(DiaryEntryEntity entry, SimpleDateFormat timeFormat, AppStrings strings) {
        String time = timeFormat.format(new Date(entry.getArrivalTimeMillis()));
        if (entry.getDepartureTimeMillis() > entry.getArrivalTimeMillis()) {
            time = time + " – " + timeFormat.format(new Date(entry.getDepartureTimeMillis()));
        }
        return entry.getPlaceName().isEmpty() ? time : time + " · " + entry.getPlaceName();
    }
}
