package D;

import java.time.LocalDate;

/** Id 14: a tap on a calendar day, handed to onDayClick with that day. */
public final class DayClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final kotlin.jvm.functions.Function1 onDayClick;
    public final LocalDate date;

    public DayClickAction(int id, kotlin.jvm.functions.Function1 onDayClick, LocalDate date) {
        super(0);
        this.id = id;
        this.onDayClick = onDayClick;
        this.date = date;
    }

    @Override
    public final Object invoke() {
        this.onDayClick.invoke(this.date);
        return kotlin.Unit.INSTANCE;
    }
}
