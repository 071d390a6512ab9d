/*
 * Adapts a two-argument callback into a no-argument click handler: each invoke reads titleState
 * and detailState at click time and passes them to onSubmit in that order.
 */
package app.diary.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l1.ValueCallback;

public final class ValueSubmitAction extends Lambda implements Function0 {
    public final Function2 onSubmit;
    public final D.MutableState titleState;
    public final boolean useSecondary;
    public final D.MutableState detailState;

    public ValueSubmitAction(ValueCallback $onSubmit, D.MutableState $searchQueryState, D.MutableState $detailState) {
        super(0);
        this.onSubmit = $onSubmit;
        this.useSecondary = true;
        this.titleState = $searchQueryState;
        this.detailState = $detailState;
    }

    @Override
    public final Object invoke() {
        int flags = DiaryEntryComposablesKt.noFlags;
        String title = (String) this.titleState.getValue();
        // The constructor always sets useSecondary to true, so detailState is always read; both
        // values must be Strings or the casts throw.
        String detail = this.useSecondary ? (String) this.detailState.getValue() : "";
        this.onSubmit.invoke(title, detail);
        return Unit.INSTANCE;
    }
}
