package handlers;

import callbacks.TrackingOrHomeAction;

import functions.NoArgFunction;
import functions.OneArgFunction;

import internal.LambdaBase;

import kotlin.Unit;

/** The tracking switch: on runs the start action, off the stop action. */
public final class TrackingSwitchHandler extends LambdaBase implements OneArgFunction {
    public final int id;
    public final NoArgFunction start;
    public final TrackingOrHomeAction stop;

    public TrackingSwitchHandler(int id, NoArgFunction start, TrackingOrHomeAction stop) {
        super(1);
        this.id = id;
        this.start = start;
        this.stop = stop;
    }

    @Override
    public final Object invoke(Object checked) {
        if ((Boolean) checked) {
            start.invoke();
        } else {
            stop.invoke();
        }
        return Unit.INSTANCE;
    }
}
