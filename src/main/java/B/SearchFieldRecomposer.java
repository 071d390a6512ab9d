package B;

import app.diary.ui.SearchUiKt;
import app.i18n.AppStrings;

/** Recomposes SearchUiKt.SearchField with the arguments it was called with. */
public final class SearchFieldRecomposer extends L2.j_2 implements K2.e_2 {
    public final String query;
    public final K2.c_2 onQueryChange;
    public final AppStrings strings;
    public final P.l_2 modifier;
    public final int changed;

    public SearchFieldRecomposer(String query, K2.c_2 onQueryChange, AppStrings strings, P.l_2 modifier, int changed) {
        super(2);
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.strings = strings;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        SearchUiKt.SearchField(this.query, this.onQueryChange, this.strings, this.modifier, (D.s_2) composer, D.u_2.S(this.changed | 1));
        return x2.l_2.a;
    }
}
