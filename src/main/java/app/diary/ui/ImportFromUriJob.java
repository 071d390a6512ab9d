/*
 * Keeps the context, uri and strings; every invoke creates a fresh ImportBackupFromUri from them
 * and runs it on the continuation it receives, passing back its result while the scope goes
 * unused.
 */
package app.diary.ui;

import android.content.Context;
import android.net.Uri;

import app.i18n.AppStrings;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** The launched body of the import picker's result: ImportBackupFromUri for the chosen uri. */
public final class ImportFromUriJob extends Lambda implements Function2 {
    public final Context context;
    public final Uri uri;
    public final AppStrings strings;

    public ImportFromUriJob(Context context, Uri uri, AppStrings strings, Continuation continuation) {
        super(2);
        this.context = context;
        this.uri = uri;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Nothing is cached, so a second invoke starts a second import.
        return new ImportBackupFromUri(context, uri, strings).invoke((Continuation) continuation);
    }
}
