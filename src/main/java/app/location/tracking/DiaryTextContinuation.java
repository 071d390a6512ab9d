package app.location.tracking;

import com.cyreren.app.ai.DiaryTextWriter;
import com.cyreren.app.ai.PriorNotes;
import com.cyreren.app.location.LocationTrackingService;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for generateTripText. It holds the time window, the min/max latitude and
 * longitude, place and route data, prompt and response, and an iterator so a loop can resume
 * mid-way.
 */
public final class DiaryTextContinuation extends ContinuationImpl {
    public String diaryText;
    public PriorNotes priorNotes;
    public DiaryTextWriter writer;
    public String[] paragraphs;
    public long startMillis;
    public long endMillis;
    public long durationMillis;
    public double minLatitude;
    public double maxLatitude;
    public double minLongitude;
    public double maxLongitude;
    public int count;
    public Object result;
    public int label;
    public Object diaryDao;
    public Object visits;
    public String placeName;
    public String summary;
    public Object place;
    public Object item;
    public Object candidate;
    public String purpose;
    public Object origin;
    public Object destination;
    public Object travelMode;
    public Object viaPoints;
    public Object tags;
    public Object prompt;
    public Object response;
    public Iterator iterator;
    public final LocationTrackingService service;

    public DiaryTextContinuation(LocationTrackingService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call. Every local that must outlive a suspension lives in a
        // field above.
        label |= 0x80000000;
        int ignored = LocationTrackingService.INIT_TRIGGER;
        return service.generateTripText(null, 0L, 0L, 0L, 0.0, 0.0, null, null, null, 0.0, 0.0, null, this);
    }
}
