/*
 * Wraps insertCurrentLocationPlaceJob as the two-argument suspend body that a coroutine builder
 * launches. The name, result callback and view model are fixed at construction. invoke ignores the
 * scope and passes the continuation through.
 */
package app.diary.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** The launched body of "add current location as": insertCurrentLocationPlaceJob under the typed name. */
public final class AddCurrentPlaceCoroutine extends Lambda implements Function2 {
    public final String name;
    public final Function1 onResult;
    public final DiaryViewModel viewModel;

    public AddCurrentPlaceCoroutine(Continuation continuation, String name, Function1 onResult, DiaryViewModel viewModel) {
        super(2);
        this.name = name;
        this.onResult = onResult;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Returns whatever the job returns, including a suspension marker, unchanged to the
        // coroutine machinery.
        return InsertCurrentLocationPlaceJobKt.insertCurrentLocationPlaceJob(viewModel, name, onResult, (Continuation) continuation);
    }
}
