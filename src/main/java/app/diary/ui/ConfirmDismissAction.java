/*
 * Runs a wrapped action under a visibility flag, with behaviour chosen by kind.
 */
package app.diary.ui;

public final class ConfirmDismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;
    public final D.MutableState visibleState;

    public ConfirmDismissAction(kotlin.jvm.functions.Function0 action, D.MutableState visibleState, int kind) {
        super(0);
        this.kind = kind;
        this.action = action;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Kind 0 invokes the action only while the flag is false. Any other kind first sets the
        // flag false and then invokes the action, so the action already reads false.
        switch (kind) {
            case 0:
                if (!(Boolean) visibleState.getValue()) {
                    action.invoke();
                }
                return unit;
            default:
                int noFlags = DiaryEntryComposablesKt.noFlags;
                visibleState.setValue(Boolean.FALSE);
                action.invoke();
                return unit;
        }
    }
}
