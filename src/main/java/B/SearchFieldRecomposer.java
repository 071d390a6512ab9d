/*
 * Restart lambda for the search field. It keeps the arguments of one SearchField call, and when
 * the runtime invokes it with a composer it replays that call, so the field can be redrawn without
 * running its caller again.
 */
package B;

import app.diary.ui.SearchUiKt;
import app.i18n.AppStrings;

/** Recomposes SearchUiKt.SearchField with the arguments it was called with. */
public final class SearchFieldRecomposer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final String query;
    public final kotlin.jvm.functions.Function1 onQueryChange;
    public final AppStrings strings;
    public final P.Modifier modifier;
    public final int changed;

    public SearchFieldRecomposer(String query, kotlin.jvm.functions.Function1 onQueryChange, AppStrings strings, P.Modifier modifier, int changed) {
        super(2);
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.strings = strings;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // ORs 1 into the saved flags before passing them through D.u_2.S. The changedArg the
        // runtime passes in is not consulted.
        SearchUiKt.SearchField(this.query, this.onQueryChange, this.strings, this.modifier, (D.Composer) composer, D.u_2.S(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
