package m;

/** Keyboard action of the search field: clears the focus, which hides the keyboard. */
public final class ClearFocusAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final T.FocusManager focusManager;
    public final int id;

    public ClearFocusAction(T.FocusManager focusManager, int id) {
        super(1);
        this.focusManager = focusManager;
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope) {
        this.focusManager.clearFocus();
        return kotlin.Unit.INSTANCE;
    }
}
