/*
 * Supplies the body of a lazy list. invoke takes the list scope and registers one item per entry
 * in results, keyed by each entry's id. SearchResultRow draws each item from the same list,
 * together with the date and time formats, the query and the strings. Clicking a row hands the
 * entry to onEntryClick.
 */
package p;

import app.diary.ui.SearchResultRow;
import app.i18n.AppStrings;
import app.navigation.StateUpdateLambda;

import java.text.SimpleDateFormat;
import java.util.List;

/** The search results list: one SearchResultRow per hit, keyed by the entry's id. */
public final class SearchResultItems extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final List results;
    public final StateUpdateLambda onEntryClick;
    public final SimpleDateFormat dateFormat;
    public final String query;
    public final SimpleDateFormat timeFormat;
    public final AppStrings strings;

    public SearchResultItems(List results, StateUpdateLambda onEntryClick, SimpleDateFormat dateFormat, String query, SimpleDateFormat timeFormat, AppStrings strings) {
        super(1);
        this.results = results;
        this.onEntryClick = onEntryClick;
        this.dateFormat = dateFormat;
        this.query = query;
        this.timeFormat = timeFormat;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object listScope) {
        // The list and handler are copied into locals so the key function and the click lambda
        // capture them directly. Keying by entry id lets a row keep its item state when results
        // shift position. The key lambda casts the boxed index back to Integer.
        List results = this.results;
        StateUpdateLambda onEntryClick = this.onEntryClick;
        ((runtime.LazyItems) listScope).items(results.size(), index -> ((com.cyreren.app.data.DiaryEntryEntity) results.get((Integer) index)).getId(),
                new SearchResultRow(results, entry -> onEntryClick.invoke(entry), this.dateFormat, this.query, this.timeFormat, this.strings));
        return kotlin.Unit.INSTANCE;
    }
}
