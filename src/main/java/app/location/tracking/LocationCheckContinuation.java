package app.location.tracking;

import com.cyreren.app.location.LocationTrackingService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for findNearestDiaryPlace, laid out like the custom-place frame: coordinates,
 * flag, result and resume label.
 */
public final class LocationCheckContinuation extends ContinuationImpl {
    public double latitude;
    public double longitude;
    public boolean flag;
    public Object result;
    public int label;
    public final LocationTrackingService service;

    public LocationCheckContinuation(LocationTrackingService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call, as in the custom-place frame.
        label |= 0x80000000;
        int ignored = LocationTrackingService.INIT_TRIGGER;
        return service.findNearestDiaryPlace(0.0, 0.0, false, this);
    }
}
