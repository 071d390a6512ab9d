/*
 * Handles the pick of one place search result. It chooses a name, launches an AddPlaceCoroutine in
 * the view model's scope with that name and the result's coordinates, and shows a toast with the
 * name. It then clears the name, query and results states.
 */
package app.diary.ui;

import android.content.Context;
import android.widget.Toast;

import app.i18n.AppStrings;

import com.cyreren.app.places.PlaceSearchResult;

import java.util.Arrays;

public final class PlaceSelectHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final D.MutableState nameInput;

    public final AppStrings uiStrings;

    public final DiaryViewModel model;

    public final PlaceSearchResult pickedPlace;

    public final D.MutableState queryInput;

    public final D.MutableState resultList;

    public final Context appContext;

    public PlaceSelectHandler(DiaryViewModel viewModel, PlaceSearchResult placeSearchResult, Context context, AppStrings strings, D.MutableState nameState, D.MutableState queryState, D.MutableState resultsState) {
        super(0);
        this.model = viewModel;
        this.pickedPlace = placeSearchResult;
        this.appContext = context;
        this.uiStrings = strings;
        this.nameInput = nameState;
        this.queryInput = queryState;
        this.resultList = resultsState;
    }

    @Override
    public final Object invoke() {
        // Trimming makes a name of only spaces count as empty, so it falls back to the result's
        // name below.
        String string = kotlin.text.StringsKt.trim((String) this.nameInput.getValue()).toString();
        // Falls back to the search result's own name when no name was typed.
        if (string.length() == 0) {
            string = this.pickedPlace.getName();
        }
        String str = string;
        double latitude = this.pickedPlace.getLatitude();
        double longitude = this.pickedPlace.getLongitude();
        DiaryViewModel viewModel = this.model;
        // The same chosen name goes into the coroutine and into the toast below, so the two always
        // agree.
        coroutines.Launcher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new AddPlaceCoroutine(viewModel, str, latitude, longitude, null), 3);
        // placeAddedFormat gets the chosen name as its only argument. A duration of 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(this.appContext, String.format(this.uiStrings.placeAddedFormat, Arrays.copyOf(new Object[]{str}, 1)), 0).show();
        // The states are cleared only after the name has been read into str, so resetting them
        // cannot change the name already passed on.
        this.nameInput.setValue("");
        this.queryInput.setValue("");
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        // The results state is set to the shared EmptyList instance instead of a newly built list.
        this.resultList.setValue(emptyList);
        return kotlin.Unit.INSTANCE;
    }
}
