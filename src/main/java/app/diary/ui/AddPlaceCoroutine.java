/*
 * Carries one chosen place, its name and coordinates, into insertCustomPlaceJob when a coroutine
 * builder invokes it. The scope argument is ignored, and the job's return value, possibly a
 * suspension marker, is handed back unchanged.
 */
package app.diary.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** The launched body of picking a place search hit: insertCustomPlaceJob. */
public final class AddPlaceCoroutine extends Lambda implements Function2 {
    public final DiaryViewModel viewModel;
    public final String name;
    public final double latitude;
    public final double longitude;

    public AddPlaceCoroutine(DiaryViewModel viewModel, String name, double latitude, double longitude, Continuation continuation) {
        super(2);
        this.viewModel = viewModel;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The latitude and longitude are passed on exactly as stored, with no range check here.
        return InsertCustomPlaceJobKt.insertCustomPlaceJob(viewModel, name, latitude, longitude, (Continuation) continuation);
    }
}
