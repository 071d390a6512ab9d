package app.location.tracking;

import com.cyreren.app.location.LocationTrackingService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for resolvePlace. Besides the coordinates, it keeps the candidate list, the
 * index reached and whether a diary place was snapped to.
 */
public final class LocationSaveContinuation extends ContinuationImpl {
    public Object owner;
    public Object candidates;
    public Object eventTimeMillis;
    public double latitude;
    public double longitude;
    public boolean snappedToDiaryPlace;
    public int index;
    public Object result;
    public int label;
    public final LocationTrackingService service;

    public LocationSaveContinuation(LocationTrackingService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call for the state machine.
        label |= 0x80000000;
        int ignored = LocationTrackingService.INIT_TRIGGER;
        return service.resolvePlace(0.0, 0.0, null, false, this);
    }
}
