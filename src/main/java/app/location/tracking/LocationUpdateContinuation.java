package app.location.tracking;

import com.cyreren.app.location.LocationTrackingService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for findNearestCustomPlace. It keeps the coordinates, the flag and the resume
 * label so the call can continue where it stopped.
 */
public final class LocationUpdateContinuation extends ContinuationImpl {
    public double latitude;
    public double longitude;
    public boolean flag;
    public Object result;
    public int label;
    public final LocationTrackingService service;

    public LocationUpdateContinuation(LocationTrackingService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The outcome of the step that suspended is stored here before the call resumes.
        this.result = result;
        // Sign bit marks a resumed call for the suspend function's state machine.
        label |= 0x80000000;
        int ignored = LocationTrackingService.INIT_TRIGGER;
        return service.findNearestCustomPlace(0.0, 0.0, false, this);
    }
}
