package app.location.tracking;

import android.content.Context;

import com.cyreren.app.location.TrackingRestartWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for TrackingRestartWorker.doWork. Only the context and the resume label need to
 * survive a suspension.
 */
public final class RestartWorkContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public int label;
    public final TrackingRestartWorker worker;

    public RestartWorkContinuation(TrackingRestartWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call.
        label |= 0x80000000;
        return worker.doWork(this);
    }
}
