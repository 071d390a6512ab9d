package l0;

/** Writes the value it is called with into its state (a field's text, the selected date or entry). */
public final class StateWriter extends L2.j_2 implements K2.c_2 {
    public final D.g0_2 state;
    public final int id;

    public StateWriter(D.g0_2 state, int id) {
        super(1);
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return x2.l_2.a;
    }
}
