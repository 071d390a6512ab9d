/*
 * Handles a Uri returned by a picker by launching either an export job or an import job on the
 * given scope, chosen by variant. Both jobs get the same context and strings.
 */
package app.diary.ui;

import android.content.Context;
import android.net.Uri;

import app.i18n.AppStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class UriResultHandler extends Lambda implements Function1 {
    /**
     * 0 selects export; any other value selects import.
     */
    public final int variant;
    public final CoroutineScope scope;
    public final Context context;
    public final AppStrings strings;

    public UriResultHandler(CoroutineScope scope, Context context, AppStrings strings, int variant) {
        super(1);
        this.variant = variant;
        this.scope = scope;
        this.context = context;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object result) {
        switch (variant) {
            case 0:
                {
                    Uri uri = (Uri) result;
                    // A null uri means the picker was cancelled.
                    if (uri != null) {
                        ExportToUriJob job = new ExportToUriJob(context, uri, strings, null);
                        // The job is launched without waiting, so invoke returns Unit before the
                        // export has finished.
                        coroutines.Launcher.launch(scope, null, null, job, 3);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Uri uri = (Uri) result;
                    if (uri != null) {
                        ImportFromUriJob job = new ImportFromUriJob(context, uri, strings, null);
                        // Also not awaited; a null uri launches nothing here either.
                        coroutines.Launcher.launch(scope, null, null, job, 3);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
