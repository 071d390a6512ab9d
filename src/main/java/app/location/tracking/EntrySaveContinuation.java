package app.location.tracking;

import com.cyreren.app.data.DiaryEntryEntity;
import com.cyreren.app.location.LocationTrackingService;
import com.cyreren.app.lookup.PlaceResult;
import com.cyreren.app.places.ResolvedPlace;

/**
 * State for saveEntry across suspensions. It holds the resolved place, lookup result, entity and
 * PendingVisit between steps.
 */
public final class EntrySaveContinuation extends D2.c_2 {
    public LocationTrackingService L$0;
    public Object L$1;
    public ResolvedPlace L$2;
    public PlaceResult L$3;
    public DiaryEntryEntity L$4;
    public PendingVisit L$5;
    public Object result;
    public int label;
    public final LocationTrackingService this$0;

    public EntrySaveContinuation(LocationTrackingService service, B2.d_2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adds the sign bit to label without clearing its low bits, then re-enters saveEntry.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveEntry(null, null, null, this);
    }
}
