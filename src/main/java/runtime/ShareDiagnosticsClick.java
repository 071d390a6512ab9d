/*
 * Click handler that launches a job in the given coroutine scope and returns right away without
 * waiting for it. The job creates a ShareDiagnosticsAction with the stored context and strings and
 * runs it.
 */
package runtime;

import android.content.Context;

import app.diary.ui.ShareDiagnosticsAction;
import app.i18n.AppStrings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;

/** Shares the diagnostics file (id 10), in the screen's scope. */
public final class ShareDiagnosticsClick extends Lambda implements Function0 {
    /**
     * The launched job belongs to this scope, so it stops if the scope is cancelled before sharing
     * finishes.
     */
    public final CoroutineScope scope;
    public final Context context;
    public final AppStrings strings;
    public final int id;

    public ShareDiagnosticsClick(CoroutineScope scope, Context context, AppStrings strings, int id) {
        super(0);
        this.scope = scope;
        this.context = context;
        this.strings = strings;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // A fresh ShareDiagnosticsAction is built on every click, inside the coroutine body.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, cont) -> new ShareDiagnosticsAction(context, strings).invoke((Continuation) cont));
        return Unit.INSTANCE;
    }
}
