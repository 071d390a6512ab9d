package app.location.tracking;

import com.cyreren.app.data.DiaryEntryEntity;
import com.cyreren.app.location.LocationTrackingService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import records.EntryRecord;

/**
 * Suspension frame for the static saveDiaryEntry(service, ...). It keeps the record, the entity
 * and any existing match across suspension.
 */
public final class DiaryEntryContinuation extends ContinuationImpl {
    public LocationTrackingService tracker;
    public EntryRecord record;
    public DiaryEntryEntity entry;
    public Object existing;
    public Object result;
    public int label;
    public final LocationTrackingService service;

    public DiaryEntryContinuation(LocationTrackingService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call for the state machine.
        label |= 0x80000000;
        return LocationTrackingService.saveDiaryEntry(service, null, this);
    }
}
