package app.diary.ui;

import android.content.Context;
import app.i18n.AppStrings;
import diary.DiaryLambdas;

/**
 * Submit handler for the query: marks the view expanded, then passes the query and a result
 * callback to submit.
 */
public final class RewriteClickAction extends L2.j_2 implements K2.a_2 {
    public final Context context;
    public final D.g0_2 bodyState;
    public final D.g0_2 expandedState;
    public final boolean enabled;
    public final AppStrings resources;
    public final K2.e_2 submit;
    public final D.g0_2 queryState;
    public final D.g0_2 titleState;

    public RewriteClickAction(B.EntryRewriteAction submit, D.g0_2 expandedState, D.g0_2 queryState, Context context, AppStrings strings, D.g0_2 titleState, D.g0_2 bodyState) {
        super(0);
        this.submit = submit;
        // enabled is always true here, so the query is always read from queryState.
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
        // Set before submit runs, so the callback and anything reading expandedState see true from
        // the start.
        this.expandedState.setValue(Boolean.TRUE);
        String query = enabled ? (String) queryState.getValue() : "";
        D.g0_2 expanded = this.expandedState;
        D.g0_2 body = this.bodyState;
        Context context = this.context;
        AppStrings strings = this.resources;
        D.g0_2 title = this.titleState;
        DiaryLambdas callback = new DiaryLambdas(context, strings, title, expanded, body, 2);
        submit.invoke(query, callback);
        return x2.l_2.a;
    }
}
