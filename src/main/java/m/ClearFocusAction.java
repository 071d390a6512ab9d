package m;

/** Keyboard action of the search field: clears the focus, which hides the keyboard. */
public final class ClearFocusAction extends L2.j_2 implements K2.c_2 {
    public final T.d_2 focusManager;
    public final int id;

    public ClearFocusAction(T.d_2 focusManager, int id) {
        super(1);
        this.focusManager = focusManager;
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope) {
        this.focusManager.clearFocus();
        return x2.l_2.a;
    }
}
