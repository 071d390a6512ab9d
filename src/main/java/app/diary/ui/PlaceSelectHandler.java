package app.diary.ui;

import android.content.Context;
import android.widget.Toast;

import app.i18n.AppStrings;

import com.cyreren.app.places.PlaceSearchResult;

import java.util.Arrays;

/**
 * Adds the picked place, confirms with a toast, then clears the name, query and results states.
 */
public final class PlaceSelectHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final D.MutableState headerDiary;

    public final AppStrings headerPlace;

    public final DiaryViewModel headerToday;

    public final PlaceSearchResult headerTransport;

    public final D.MutableState headerYesterday;

    public final D.MutableState headerWeekday;

    public final Context headerPicker;

    public PlaceSelectHandler(DiaryViewModel viewModel, PlaceSearchResult placeSearchResult, Context context, AppStrings strings, D.MutableState nameState, D.MutableState queryState, D.MutableState resultsState) {
        super(0);
        this.headerToday = viewModel;
        this.headerTransport = placeSearchResult;
        this.headerPicker = context;
        this.headerPlace = strings;
        this.headerDiary = nameState;
        this.headerYesterday = queryState;
        this.headerWeekday = resultsState;
    }

    @Override
    public final Object invoke() {
        String string = kotlin.text.StringsKt.trim((String) this.headerDiary.getValue()).toString();
        // Falls back to the search result's own name when no name was typed.
        if (string.length() == 0) {
            string = this.headerTransport.getName();
        }
        String str = string;
        // Coordinates always come from the search result; only the name can be replaced by typed
        // text.
        double latitude = this.headerTransport.getLatitude();
        double longitude = this.headerTransport.getLongitude();
        DiaryViewModel viewModel = this.headerToday;
        coroutines.Launcher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new AddPlaceCoroutine(viewModel, str, latitude, longitude, null), 3);
        Toast.makeText(this.headerPicker, String.format(this.headerPlace.placeAddedFormat, Arrays.copyOf(new Object[]{str}, 1)), 0).show();
        // Clearing comes after the launch, and the coroutine and toast already hold str, so both
        // keep the name. placeAddedFormat takes that one argument.
        this.headerDiary.setValue("");
        this.headerYesterday.setValue("");
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        this.headerWeekday.setValue(emptyList);
        return kotlin.Unit.INSTANCE;
    }
}
