/*
 * Parameterless actions that each write one fixed change to a shared state, chosen by variant. The
 * changes step a YearMonth back or forward by one month, set true, set false or clear to null. Any
 * other variant returns the held value as a List.
 */
package app.diary.ui;

import java.time.YearMonth;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateActions extends Lambda implements Function0 {
    /**
     * Cases 2, 9 and 10 set true; cases 3, 4, 7, 8, 11 and 12 set false; cases 5 and 6 set null.
     */
    public final int variant;
    public final D.MutableState state;

    public StateActions(D.MutableState state, int variant) {
        super(0);
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        D.MutableState state = this.state;
        switch (variant) {
            case 0:
                {
                    int marker = DiaryEntryComposablesKt.initMarker;
                    // Needs a non-null YearMonth in state; because YearMonth carries the year,
                    // stepping back from January gives December of the year before.
                    state.setValue(((YearMonth) state.getValue()).minusMonths(1L));
                    return unit;
                }
            case 1:
                {
                    int marker = DiaryEntryComposablesKt.initMarker;
                    // Stepping forward from December likewise gives January of the next year.
                    state.setValue(((YearMonth) state.getValue()).plusMonths(1L));
                    return unit;
                }
            case 2:
                {
                    int marker = DiaryEntryComposablesKt.initMarker;
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 3:
                state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                {
                    int marker = DiaryEntryComposablesKt.initMarker;
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 5:
                {
                    int marker = DiaryEntryComposablesKt.initMarker;
                    state.setValue(null);
                    return unit;
                }
            case 6:
                state.setValue(null);
                return unit;
            case 7:
                state.setValue(Boolean.FALSE);
                return unit;
            case 8:
                state.setValue(Boolean.FALSE);
                return unit;
            case 9:
                state.setValue(Boolean.TRUE);
                return unit;
            case 10:
                state.setValue(Boolean.TRUE);
                return unit;
            case 11:
                state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                state.setValue(Boolean.FALSE);
                return unit;
            default:
                // Any variant below 0 or above 12 returns the held value instead of Unit; null
                // passes the cast, while any non-List value throws ClassCastException.
                return (List) state.getValue();
        }
    }
}
