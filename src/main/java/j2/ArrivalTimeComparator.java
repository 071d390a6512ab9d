/*
 * Sorts entries in ascending order of arrival milliseconds; equal times compare as 0, so a stable
 * sort such as List.sort keeps their earlier order.
 */
package j2;

import com.cyreren.app.data.DiaryEntryEntity;

/** Orders a day's entries by arrival time. */
public final class ArrivalTimeComparator implements java.util.Comparator {
    public final int id;

    public ArrivalTimeComparator(int id) { this.id = id; }

    @Override
    public final int compare(Object a, Object b) {
        return Long.compare(((DiaryEntryEntity) a).getArrivalTimeMillis(), ((DiaryEntryEntity) b).getArrivalTimeMillis());
    }
}
