package l0;

/** Writes the value it is called with into its state (a field's text, the selected date or entry). */
public final class StateWriter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final D.MutableState state;
    public final int id;

    public StateWriter(D.MutableState state, int id) {
        super(1);
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
