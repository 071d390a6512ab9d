package app.location.tracking;

import com.cyreren.app.location.LocationTrackingService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for recordPendingVisit. It keeps the text pieces, the time window, the distance
 * and a counter so each awaited step resumes with what it gathered so far.
 */
public final class VisitRecordContinuation extends ContinuationImpl {
    public LocationTrackingService tracker;
    public String purpose;
    public Object priorNotes;
    public Object placeName;
    public Object dayNotes;
    public Object text;
    public String title;
    public int counter;
    public long startMillis;
    public long endMillis;
    public double distanceMeters;
    public Object result;
    public int label;
    public final LocationTrackingService service;

    public VisitRecordContinuation(LocationTrackingService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call.
        label |= 0x80000000;
        int ignored = LocationTrackingService.INIT_TRIGGER;
        return service.recordPendingVisit(null, null, null, this);
    }
}
