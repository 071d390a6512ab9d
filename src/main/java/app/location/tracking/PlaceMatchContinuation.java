package app.location.tracking;

import com.cyreren.app.location.LocationTrackingService;
import com.cyreren.app.lookup.PlaceResult;
import com.cyreren.app.places.ResolvedPlace;

import java.util.List;

/**
 * Saved locals for analyzeVisit, kept while it is suspended: the resolved place, lookup result, a
 * list, flags and counters.
 */
public final class PlaceMatchContinuation extends D2.c_2 {
    public LocationTrackingService L$0;
    public ResolvedPlace L$1;
    public String L$2;
    public PlaceResult L$3;
    public Object L$4;
    public List L$5;
    public long J$0;
    public boolean Z$0;
    public boolean Z$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final LocationTrackingService this$0;

    public PlaceMatchContinuation(LocationTrackingService service, B2.d_2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on resume, so label 1 becomes 1 | 0x80000000, and the low bits stay.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.analyzeVisit(null, 0L, null, null, this);
    }
}
