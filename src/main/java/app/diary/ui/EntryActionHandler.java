/*
 * Captures an action and a diary entry and, when invoked with no arguments, passes that entry to
 * the action and returns Unit.
 */
package app.diary.ui;

import com.cyreren.app.data.DiaryEntryEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EntryActionHandler extends Lambda implements Function0 {
    public final int kind;
    public final Function1 onAction;
    public final DiaryEntryEntity selectedEntry;

    public EntryActionHandler(Function1 onAction, DiaryEntryEntity selectedEntry, int kind) {
        super(0);
        this.kind = kind;
        this.onAction = onAction;
        this.selectedEntry = selectedEntry;
    }

    @Override
    public final Object invoke() {
        // Case 0 and every other kind run the same call, so kind does not change what happens.
        switch (this.kind) {
            case 0:
                this.onAction.invoke(this.selectedEntry);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(this.selectedEntry);
                return Unit.INSTANCE;
        }
    }
}
