package app.location.tracking;

import com.cyreren.app.location.LocationTrackingService;

/**
 * Holds two longs for sameDayNote while it is suspended.
 */
public final class TimeRangeContinuation extends D2.c_2 {
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final LocationTrackingService this$0;

    public TimeRangeContinuation(LocationTrackingService service, B2.d_2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added to label, and the low bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sameDayNote(0L, 0L, this);
    }
}
