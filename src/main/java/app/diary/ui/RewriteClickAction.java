/*
 * Handles the rewrite click. It sets expandedState true, reads the query text, and passes it to
 * submit together with a DiaryLambdas callback of kind 2 that holds the context, the strings and
 * the title, expanded and body states.
 */
package app.diary.ui;

import android.content.Context;
import app.i18n.AppStrings;
import diary.DiaryLambdas;

public final class RewriteClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final D.MutableState bodyState;
    public final D.MutableState expandedState;
    public final boolean enabled;
    public final AppStrings resources;
    public final kotlin.jvm.functions.Function2 submit;
    public final D.MutableState queryState;
    public final D.MutableState titleState;

    public RewriteClickAction(B.EntryRewriteAction submit, D.MutableState expandedState, D.MutableState queryState, Context context, AppStrings strings, D.MutableState titleState, D.MutableState bodyState) {
        super(0);
        this.submit = submit;
        this.enabled = true;
        this.expandedState = expandedState;
        this.queryState = queryState;
        this.context = context;
        this.resources = strings;
        this.titleState = titleState;
        this.bodyState = bodyState;
    }

    @Override
    public final Object invoke() {
        int noFlags = DiaryEntryComposablesKt.noFlags;
        // The state is set before submit is invoked, so it is already true when the callback is
        // built and passed on.
        this.expandedState.setValue(Boolean.TRUE);
        // The only constructor sets enabled to true, so query is always the current queryState
        // value and the empty-string alternative is not taken.
        String query = enabled ? (String) queryState.getValue() : "";
        D.MutableState expanded = this.expandedState;
        D.MutableState body = this.bodyState;
        Context context = this.context;
        AppStrings strings = this.resources;
        D.MutableState title = this.titleState;
        DiaryLambdas callback = new DiaryLambdas(context, strings, title, expanded, body, 2);
        submit.invoke(query, callback);
        return kotlin.Unit.INSTANCE;
    }
}
