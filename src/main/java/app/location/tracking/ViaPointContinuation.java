package app.location.tracking;

import com.cyreren.app.ai.GeneratedEntryText;
import com.cyreren.app.ai.ViaPoint;
import com.cyreren.app.location.LocationTrackingService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for the static processLocation. It holds the ended journey, the pending item,
 * the travel mode, the via point and the generated text while each awaited step completes.
 */
public final class ViaPointContinuation extends ContinuationImpl {
    public LocationTrackingService tracker;
    public JourneyEnded journey;
    public Object pending;
    public TravelMode travelMode;
    public String placeName;
    public ViaPoint viaPoint;
    public GeneratedEntryText entryText;
    public long timeMillis;
    public double distance;
    public Object result;
    public int label;
    public final LocationTrackingService service;

    public ViaPointContinuation(LocationTrackingService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call for the state machine.
        label |= 0x80000000;
        return LocationTrackingService.processLocation(service, null, this);
    }
}
