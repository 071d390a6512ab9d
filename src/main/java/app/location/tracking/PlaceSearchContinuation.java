package app.location.tracking;

import com.cyreren.app.location.LocationTrackingService;

/**
 * Untyped saved state for searchPlaces. result receives the value delivered on resume.
 */
public final class PlaceSearchContinuation extends D2.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final LocationTrackingService this$0;

    public PlaceSearchContinuation(LocationTrackingService service, B2.d_2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added, and the low bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchPlaces(0L, null, 0L, null, this);
    }
}
