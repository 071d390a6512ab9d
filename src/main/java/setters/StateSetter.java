package setters;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import runtime.SnapshotState;

/** Writes each value it is given into the state (a slider's position while dragging). */
public final class StateSetter extends Lambda implements Function1 {
    public final SnapshotState state;
    public final int id;

    public StateSetter(SnapshotState state, int id) {
        super(1);
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
