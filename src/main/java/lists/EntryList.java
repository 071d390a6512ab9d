/*
 * Builds the saved-places section inside one composition group. Remembered state cells hold the
 * typed name, the search query, a searching flag, the hit list, an optional no-results message and
 * the place being edited. The search button sets the flag and launches SearchPlacesLambda in the
 * view model scope. The StateUpdateLambda it gets is handed the flag, results and message cells.
 * Each saved place is drawn in a movable group keyed by its id. Choosing edit stores that place,
 * and placeEditor then draws a dialog until Cancel or Save clears the editing cell.
 */
package lists;

import android.content.Context;
import android.widget.Toast;

import app.diary.ui.ButtonLabelContent;
import app.diary.ui.ButtonLabelLambda;
import app.diary.ui.DeleteCustomPlaceJobKt;
import app.diary.ui.DiaryViewModel;
import app.diary.ui.IconComposables;
import app.diary.ui.PlaceSelectHandler;
import app.diary.ui.AddPlaceOrResetAction;
import app.diary.ui.SearchPlacesLambda;
import app.i18n.AppStrings;
import app.navigation.StateUpdateLambda;

import com.cyreren.app.data.CustomPlaceEntity;
import com.cyreren.app.places.PlaceSearchResult;

import dialogs.DialogComposables;

import runtime.Composer;
import runtime.StateCell;
import runtime.Ui;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The saved-places list with its controls: add the current location under a typed name, search
 * places and add a hit (under the typed name, or the hit's own), and each saved place with edit and delete.
 */
public final class EntryList {
    public static void show(DiaryViewModel vm, List places, AppStrings strings, Composer composer, int changed) {
        D.Composer c = (D.Composer) composer;
        c.a0(-1720417911);
        Context context = c.context();
        // AddPlaceOrResetAction is handed this cell, and ButtonLabelLambda reads it to label the
        // add button.
        StateCell name = c.remember(() -> new StateCell(""));
        StateCell query = c.remember(() -> new StateCell(""));
        StateCell searching = c.remember(() -> new StateCell(Boolean.FALSE));
        StateCell results = c.remember(() -> new StateCell(kotlin.collections.EmptyList.INSTANCE));
        // Null means no message. The text below the results is drawn only when this cell holds a
        // string.
        StateCell noResults = c.remember(() -> new StateCell(null));
        DialogComposables.field((String) name.getValue(), name, strings.actionLabel, c);
        DialogComposables.button(new AddPlaceOrResetAction(context, strings, vm, name), true, L.ComposableLambdas.composableLambda(c, 1536930787, new ButtonLabelLambda(1, name, strings)), c);
        DialogComposables.text(strings.searchPlaceIntro, c);
        DialogComposables.field((String) query.getValue(), query, strings.confirmLabel, c);
        // While this is true, the search button is disabled and the searching text is shown.
        boolean busy = (Boolean) searching.getValue();
        // The button is enabled only when no search is running and the query has a non-blank
        // character. Clearing the old message first keeps an earlier no-results text from showing
        // during the new search.
        DialogComposables.button((Function0) () -> {
            searching.setValue(Boolean.TRUE);
            noResults.setValue(null);
            // StateUpdateLambda is handed the three cells that the search outcome is written into.
            kotlin.jvm.functions.Function1 onResults = new StateUpdateLambda(strings, searching, results, noResults, 6);
            // The query is trimmed, so " park " is searched as "park". An all-space query cannot
            // get here because the button is disabled for it.
            SearchPlacesLambda search = new SearchPlacesLambda(((String) query.getValue()).trim(), onResults, vm);
            coroutines.Launcher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), null, null, (Function2) (scope, cont) -> search.invoke((Continuation) cont), 3);
            return Unit.INSTANCE;
        }, !busy && !((String) query.getValue()).isBlank(), DialogComposables.label(strings.searchButtonLabel, c), c);
        if (busy) {
            DialogComposables.text(strings.searchingMessage, c);
        }
        for (Object item : (List) results.getValue()) {
            PlaceSearchResult hit = (PlaceSearchResult) item;
            // Example: name "Park" with address "Main St" gives "Park, Main St". A null address
            // leaves just "Park".
            String label = hit.getAddress() == null ? hit.getName() : hit.getName() + ", " + hit.getAddress();
            // PlaceSelectHandler gets the hit together with the name, query and result cells.
            DialogComposables.button(new PlaceSelectHandler(vm, hit, context, strings, name, query, results), true, DialogComposables.label(label, c), c);
        }
        if (noResults.getValue() != null) {
            DialogComposables.text((String) noResults.getValue(), c);
        }
        // With no places this message appears, and the loop below draws no rows.
        if (places.isEmpty()) {
            DialogComposables.text(strings.noPlacesMessage, c);
        }
        // Holds the place whose editor is open. Null means no dialog.
        StateCell editing = c.remember(() -> new StateCell(null));
        for (Object item : places) {
            CustomPlaceEntity place = (CustomPlaceEntity) item;
            // Keyed by the place's id, so each row's group follows its place when the list is
            // reordered or an item is removed.
            c.startMovableGroup(-695828943, place.getId());
            DialogComposables.text(place.getName(), c);
            // The edit icon only stores the place. The dialog itself is drawn after the loop.
            B.Buttons.iconButton((Function0) () -> {
                editing.setValue(place);
                return Unit.INSTANCE;
            }, null, false, null, null, L.ComposableLambdas.composableLambda(c, -1720417912, new IconComposables(strings, 13)), c, 196614);
            DialogComposables.button((Function0) () -> {
                // Launches deleteCustomPlaceJob in the view model scope. This row goes away only
                // when a later call passes a places list without it.
                coroutines.Launcher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), null, null, (Function2) (scope, cont) -> DeleteCustomPlaceJobKt.deleteCustomPlaceJob(vm, place, (Continuation) cont), 3);
                return Unit.INSTANCE;
            }, true, DialogComposables.label(String.format(strings.deletePlaceFormat, place.getName()), c), c);
            // Closes the movable group opened for this place. Each pass of the loop must open and
            // close its own group.
            c.end(false);
        }
        // The dialog is composed after the list and stays as long as the editing cell is non-null.
        if (editing.getValue() != null) {
            placeEditor(vm, (CustomPlaceEntity) editing.getValue(), strings, editing, context, c);
        }
        c.end(false);
    }

    /** The editor of one saved place, over the screen: its name and what the user does there, Cancel and Save. */
    private static void placeEditor(DiaryViewModel vm, CustomPlaceEntity place, AppStrings strings, StateCell editing, Context context, D.Composer c) {
        // Keyed by the place id, so name and note below are remembered per place. Opening a
        // different place starts from that place's values, not the previous ones.
        c.startMovableGroup(-1720417913, place.getId());
        StateCell name = c.remember(() -> new StateCell(place.getName()));
        // A null note becomes an empty field. Save turns a blank note back into null.
        StateCell note = c.remember(() -> new StateCell(place.getNote() == null ? "" : place.getNote()));
        // Used both for dismissing the dialog and for Cancel. Clearing the editing cell removes
        // the dialog without saving.
        Function0 close = () -> {
            editing.setValue(null);
            return Unit.INSTANCE;
        };
        Ui.dialog(c, close, () -> {
            new IconComposables(strings, 14).invoke(c, 0);
            B.OutlinedTextField.outlinedTextField((String) name.getValue(), (Function1) v -> {
                name.setValue(v);
                return Unit.INSTANCE;
            }, androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxWidth, true, false, null, L.ComposableLambdas.composableLambda(c, -1720417914, new IconComposables(strings, 15)), null, null, null, null, null, null, false, null, null,
                    null, true, 0, 0, null, null, null, c, 0, 0, 0, 0);
            B.OutlinedTextField.outlinedTextField((String) note.getValue(), (Function1) v -> {
                note.setValue(v);
                return Unit.INSTANCE;
            }, androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxWidth, true, false, null, L.ComposableLambdas.composableLambda(c, -1720417915, new IconComposables(strings, 16)), L.ComposableLambdas.composableLambda(c, -1720417916, new IconComposables(strings, 17)),
                    null, null, null, null, null, false, null, null, null, false, 0, 2, null, null, null, c, 0, 0, 0, 0);
            DialogComposables.button(close, true, L.ComposableLambdas.composableLambda(c, -1720417917, new ButtonLabelContent(strings, 1)), c);
            DialogComposables.button((Function0) () -> {
                // Example: the note " see gate " is saved as "see gate", and "   " is saved as
                // null.
                String text = ((String) note.getValue()).trim();
                // Id, coordinates and radius are copied from the old place, so only the name and
                // note change. The name is trimmed.
                CustomPlaceEntity updated = new CustomPlaceEntity(place.getId(), ((String) name.getValue()).trim(), place.getLatitude(), place.getLongitude(),
                        place.getRadiusMeters(), text.isEmpty() ? null : text);
                // The DAO update runs later in the view model scope. The dialog closes and the
                // toast shows at once, without waiting for it.
                coroutines.Launcher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), null, null, (Function2) (scope, cont) -> vm.getCustomPlaceDao().update(updated, (Continuation) cont), 3);
                editing.setValue(null);
                Toast.makeText(context, strings.placeUpdatedMessage, 0).show();
                return Unit.INSTANCE;
            }, true, L.ComposableLambdas.composableLambda(c, -1720417918, new ButtonLabelContent(strings, 2)), c);
            return Unit.INSTANCE;
        });
        c.end(false);
    }
}
