/*
 * A no-argument action that asks DiagnosticLog to clear its files and then shows a short toast.
 * The id is stored, but invoke acts the same for every value.
 */
package app.diary.ui;

import android.content.Context;
import android.widget.Toast;

import app.diagnostics.DiagnosticLog;
import app.i18n.AppStrings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/** Clears the diagnostics log and says so in a toast. */
public final class ContextActionLambda extends Lambda implements Function0 {
    public final Context context;
    public final AppStrings strings;
    public final int id;

    public ContextActionLambda(Context context, AppStrings strings, int id) {
        super(0);
        this.context = context;
        this.strings = strings;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // clear only queues the deletion on the log's single executor, so the toast can appear
        // before the files are gone. Before DiagnosticLog.init, clear returns without doing
        // anything.
        DiagnosticLog.INSTANCE.clear();
        Toast.makeText(context, strings.logClearedMessage, 0).show();
        return Unit.INSTANCE;
    }
}
