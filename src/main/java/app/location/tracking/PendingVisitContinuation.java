package app.location.tracking;

import com.cyreren.app.location.LocationTrackingService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for findTurnaroundPoint. It holds the ended journey, both rule strings, the
 * origin and the coordinates across suspension points.
 */
public final class PendingVisitContinuation extends ContinuationImpl {
    public JourneyEnded journey;
    public String purposeRule;
    public String learnedRule;
    public x2.f_2 origin;
    public double latitude;
    public double longitude;
    public Object result;
    public int label;
    public final LocationTrackingService service;

    public PendingVisitContinuation(LocationTrackingService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call for the state machine.
        label |= 0x80000000;
        int ignored = LocationTrackingService.INIT_TRIGGER;
        return service.findTurnaroundPoint(null, null, null, null, null, this);
    }
}
