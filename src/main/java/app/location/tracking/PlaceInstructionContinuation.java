package app.location.tracking;

import com.cyreren.app.ai.PlaceInstruction;
import com.cyreren.app.location.LocationTrackingService;

/**
 * Saved state for applyPlaceInstruction. result holds the value delivered on resume.
 */
public final class PlaceInstructionContinuation extends D2.c_2 {
    public PlaceInstruction L$0;
    public String L$1;
    public Object result;
    public int label;
    public final LocationTrackingService this$0;

    public PlaceInstructionContinuation(LocationTrackingService service, B2.d_2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adds the sign bit to label and leaves its low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyPlaceInstruction(null, this);
    }
}
