package app.location.tracking;

import com.cyreren.app.location.LocationTrackingService;

import java.text.SimpleDateFormat;

/**
 * Keeps a SimpleDateFormat in L$0 across suspensions of timelineLines.
 */
public final class DateFormatContinuation extends D2.c_2 {
    public SimpleDateFormat L$0;
    public Object result;
    public int label;
    public final LocationTrackingService this$0;

    public DateFormatContinuation(LocationTrackingService service, B2.d_2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, leaving its low bits, before re-entering.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.timelineLines(0L, 0L, this);
    }
}
