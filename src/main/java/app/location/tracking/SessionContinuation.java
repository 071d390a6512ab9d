package app.location.tracking;

import com.cyreren.app.location.LocationTrackingService;

/**
 * Saved state for handleStayEnded, including a StayEnded and two longs, kept across suspensions.
 */
public final class SessionContinuation extends D2.c_2 {
    public Object L$0;
    public Object L$1;
    public StayEnded L$2;
    public String L$3;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final LocationTrackingService this$0;

    public SessionContinuation(LocationTrackingService service, B2.d_2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the low bits are kept before handleStayEnded runs again with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleStayEnded(0L, null, null, 0L, null, this);
    }
}
