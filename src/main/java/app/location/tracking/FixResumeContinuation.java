package app.location.tracking;

import com.cyreren.app.ai.DiaryTextWriter;
import com.cyreren.app.ai.LanguageModel;
import com.cyreren.app.location.LocationTrackingService;

import java.util.List;

/**
 * Holds the locals of writeDiaryEntry across its suspensions. label records where to resume, and
 * this$0 is the service that is re-entered.
 */
public final class FixResumeContinuation extends D2.c_2 {
    public String L$0;
    public String L$1;
    public String L$2;
    public List L$3;
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public long J$4;
    public int I$0;
    public int I$1;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public boolean Z$3;
    public Object result;
    public int label;
    public LocationTrackingService L$4;
    public StayEnded L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object L$9;
    public LanguageModel L$10;
    public DiaryTextWriter L$11;
    public String L$12;
    public String L$13;
    public String L$14;
    public List L$15;
    public List L$16;
    public String L$17;
    public String L$18;
    public String L$19;
    public final LocationTrackingService this$0;

    public FixResumeContinuation(LocationTrackingService service, B2.d_2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added and the other bits are kept, so label 3 becomes 3 |
        // 0x80000000 before writeDiaryEntry is called again with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writeDiaryEntry(null, this);
    }
}
