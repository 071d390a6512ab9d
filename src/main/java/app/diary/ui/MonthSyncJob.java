/*
 * Coroutine body that sets monthState to the year and month of the captured date. invoke builds a
 * fresh copy through create and runs its body directly, returning Unit.
 */
package app.diary.ui;

import java.time.LocalDate;
import java.time.YearMonth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MonthSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalDate date;
    public final D.MutableState monthState;

    public MonthSyncJob(LocalDate date, D.MutableState monthState, Continuation continuation) {
        super(2, continuation);
        this.date = date;
        this.monthState = monthState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // value is ignored; the copy shares the same date and state object.
        return new MonthSyncJob(date, monthState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MonthSyncJob job = (MonthSyncJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        LocalDate date = this.date;
        // A null date leaves monthState untouched.
        if (date != null) {
            // YearMonth.from keeps the year and month and drops the day, so day 1 and day 31 of
            // the same month set an equal value.
            YearMonth month = YearMonth.from(date);
            int marker = DiaryEntryComposablesKt.initMarker;
            monthState.setValue(month);
        }
        return Unit.INSTANCE;
    }
}
