/*
 * Wraps a start action and a stop action into a one-argument callback that takes a switch's new
 * checked value.
 */
package handlers;

import callbacks.TrackingOrHomeAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/** The tracking switch: on runs the start action, off the stop action. */
public final class TrackingSwitchHandler extends Lambda implements Function1 {
    public final int id;
    public final Function0 start;
    public final TrackingOrHomeAction stop;

    public TrackingSwitchHandler(int id, Function0 start, TrackingOrHomeAction stop) {
        super(1);
        this.id = id;
        this.start = start;
        this.stop = stop;
    }

    @Override
    public final Object invoke(Object checked) {
        // The argument is unboxed as Boolean, so a null or non-Boolean value throws before either
        // action runs.
        if ((Boolean) checked) {
            start.invoke();
        } else {
            stop.invoke();
        }
        return Unit.INSTANCE;
    }
}
