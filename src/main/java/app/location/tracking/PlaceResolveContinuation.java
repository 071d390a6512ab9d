package app.location.tracking;

import com.cyreren.app.location.LocationTrackingService;
import com.cyreren.app.lookup.PlaceQuery;
import com.cyreren.app.places.ResolvedPlace;

/**
 * State for the static recordStay, tied to the service in this$0. L$1 keeps an ArrivalConfirmed
 * between steps.
 */
public final class PlaceResolveContinuation extends D2.c_2 {
    public LocationTrackingService L$0;
    public ArrivalConfirmed L$1;
    public ResolvedPlace L$2;
    public PlaceQuery L$3;
    public Object result;
    public int label;
    public final LocationTrackingService this$0;

    public PlaceResolveContinuation(LocationTrackingService service, B2.d_2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label gains the sign bit, and its other bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return LocationTrackingService.recordStay(this.this$0, 0L, this);
    }
}
