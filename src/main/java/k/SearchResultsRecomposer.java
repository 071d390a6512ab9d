/*
 * Captures the arguments of one SearchUiKt.SearchResults call so the call can be repeated. invoke
 * takes a composer and calls SearchResults again with the same results, query, strings, click
 * handler and modifier, then returns Unit.
 */
package k;

import app.diary.ui.SearchUiKt;
import app.i18n.AppStrings;
import app.navigation.StateUpdateLambda;

import java.util.List;

/** Recomposes SearchUiKt.SearchResults with the arguments it was called with. */
public final class SearchResultsRecomposer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final List results;
    public final String query;
    public final AppStrings strings;
    public final StateUpdateLambda onEntryClick;
    public final P.Modifier modifier;
    /**
     * The flags of the first call, kept so that every repeat passes them on again.
     */
    public final int changed;

    public SearchResultsRecomposer(List results, String query, AppStrings strings, StateUpdateLambda onEntryClick, P.Modifier modifier, int changed) {
        super(2);
        this.results = results;
        this.query = query;
        this.strings = strings;
        this.onEntryClick = onEntryClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The stored flags get bit 1 set before they go through D.u_2.S. The second argument that
        // invoke receives is ignored.
        SearchUiKt.SearchResults(this.results, this.query, this.strings, this.onEntryClick, this.modifier, (D.Composer) composer, D.u_2.S(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
