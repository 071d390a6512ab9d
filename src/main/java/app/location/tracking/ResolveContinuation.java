package app.location.tracking;

import com.cyreren.app.location.LocationTrackingService;
import com.cyreren.app.places.ResolvedPlace;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for the static resolveArrivalContext. It keeps the arrival, the custom and
 * diary matches, the resolved place and the confirmed flag between steps.
 */
public final class ResolveContinuation extends ContinuationImpl {
    public LocationTrackingService tracker;
    public ArrivalConfirmed arrival;
    public Object customMatch;
    public Object diaryMatch;
    public ResolvedPlace place;
    public boolean confirmed;
    public Object result;
    public int label;
    public final LocationTrackingService service;

    public ResolveContinuation(LocationTrackingService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call.
        label |= 0x80000000;
        return LocationTrackingService.resolveArrivalContext(service, null, this);
    }
}
