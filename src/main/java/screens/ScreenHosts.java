/*
 * Builds the screens for the saved-places list and the settings. Each is a scaffold with a top bar
 * holding a back action and a body lambda. Both read the strings from the composition and turn
 * view-model flows into states with collectAsState, and the body objects then read those states.
 * renderSettings also remembers local states for the check and for the two confirmation dialogs,
 * and registers two document launchers. It shows a dialog through confirmDialog only while that
 * dialog's flag is true, and sliderState keeps each slider's float state matched to its stored
 * minutes value.
 */
package screens;

import actions.PrivacyAction;

import activity.ActionCallback;

import android.content.Context;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelKt;

import app.diary.ui.ButtonLabelContent;
import app.diary.ui.ClearJournalJobKt;
import app.diary.ui.SettingsScreenContent;
import app.diary.ui.IconComposables;
import app.diary.ui.StateActions;
import app.diary.ui.AddPlaceOrResetAction;
import app.diary.ui.UriResultHandler;

import arrange.Padding;

import callbacks.TrackingOrHomeAction;

import app.diary.ui.DiaryViewModel;
import app.i18n.AppStrings;
import app.i18n.UiStrings;
import app.navigation.NavigationAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposableAction;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.ScopeHolder;
import runtime.SlotDefaults;
import runtime.SnapshotState;
import runtime.StateCell;
import runtime.Ui;

import kotlinx.coroutines.CoroutineScope;

/** Screen hosts reached from the navigation graph: settings and saved places. */
public final class ScreenHosts {
    /** The saved-places screen. */
    public static void renderList(DiaryViewModel vm, NavigationAction back, Composer composer, int changed) {
        D.Composer c = (D.Composer) composer;
        c.a0(1289153524);
        AppStrings strings = (AppStrings) c.consume(UiStrings.localStrings);
        // The list is read from this collected state inside the body lambda, so a change to the
        // view model's custom places redraws the screen.
        runtime.MutableState places = ComposerKt.collectAsState(vm.getCustomPlaces(), c);
        // The top bar shows the places title and a back icon that runs the back action it is
        // given.
        L.ComposableLambdaImpl topBar = L.ComposableLambdas.composableLambda(c, 1466280287, (Function2) (cc, ch) -> {
            B.TopAppBar.topAppBar(dialogs.DialogComposables.label(strings.placesTitle, c), null, dialogs.DialogComposables.backIcon(back, strings, c), null, null, null, c, 390, 122);
            return Unit.INSTANCE;
        });
        // The body gets the strings, the view model and the collected places state. No list is
        // copied here, so the body always reads the latest value.
        L.ComposableLambdaImpl body = L.ComposableLambdas.composableLambda(c, -1231370591, new app.diary.ui.ScreenContentLambda(strings, vm, places, 2));
        Ui.scaffold(c, null, topBar, null, body, new layout.Insets(0, 0, 0, 0));
        c.end(false);
    }

    /**
     * The settings screen: a scaffold with a top bar (back) whose body lays out every section, with
     * the states the sections show collected from the view model, the backup document pickers and
     * the two confirmation dialogs (clear the journal, delete all data). The battery section builds its
     * own PrivacyAction (4) from the screen's activity, so privacyAction is not passed on.
     */
    public static void renderSettings(DiaryViewModel vm, NavigationAction back, NavigationAction openPlaces,
            NavigationAction openSignIn, ComposableAction startTracking, PrivacyAction privacyAction, Composer composer,
            int changed) {
        D.Composer c = (D.Composer) composer;
        c.a0(-1867120455);
        AppStrings strings = (AppStrings) c.consume(UiStrings.localStrings);
        Context context = c.context();
        // Each collectAsState below turns one view-model flow into a state. All of them reach the
        // body only through the SettingsScreenContent constructor, whose arguments are positional,
        // so their order there must match it.
        SnapshotState trackingActive = (SnapshotState) ComposerKt.collectAsState(vm.getTrackingEnabled(), c);
        SnapshotState trackingSince = (SnapshotState) ComposerKt.collectAsState(vm.getLastLocationFixMillis(), c);
        SnapshotState trackingDetail = (SnapshotState) ComposerKt.collectAsState(vm.getLastServiceError(), c);
        SnapshotState backgroundEnabled = (SnapshotState) ComposerKt.collectAsState(vm.getCloudServicesEnabled(), c);
        SnapshotState connected = (SnapshotState) ComposerKt.collectAsState(vm.signedIn, c);
        SnapshotState connectedName = (SnapshotState) ComposerKt.collectAsState(vm.getAccountEmail(), c);
        SnapshotState selectedLanguage = (SnapshotState) ComposerKt.collectAsState(vm.appLanguage, c);
        SnapshotState homeLocation = (SnapshotState) ComposerKt.collectAsState(vm.getHomeLocation(), c);
        SnapshotState places = (SnapshotState) ComposerKt.collectAsState(vm.getCustomPlaces(), c);
        SnapshotState syncError = (SnapshotState) ComposerKt.collectAsState(vm.getLastPlacesError(), c);
        SnapshotState checkError = (SnapshotState) ComposerKt.collectAsState(vm.getLastAiError(), c);
        // The sliders move their own state; it starts again from the stored value whenever that changes.
        SnapshotState primaryThreshold = sliderState(ComposerKt.collectAsState(vm.getMinVisitMinutes(), c), c);
        SnapshotState secondaryThreshold = sliderState(ComposerKt.collectAsState(vm.getLocationIntervalMinutes(), c), c);
        // remember keeps these four cells across recompositions. The check cells start false and
        // null, and the two dialog flags start false. All four are handed to the body, and this
        // method itself reads only the dialog flags below.
        SnapshotState checkRunning = c.remember(() -> new StateCell(Boolean.FALSE));
        SnapshotState checkResult = c.remember(() -> new StateCell(null));
        SnapshotState showFirstConfirm = c.remember(() -> new StateCell(Boolean.FALSE));
        SnapshotState showSecondConfirm = c.remember(() -> new StateCell(Boolean.FALSE));
        // One ScopeHolder is remembered, so both UriResultHandlers and the body share the same
        // coroutine scope from one recomposition to the next.
        CoroutineScope scope = (CoroutineScope) c.remember(() -> new ScopeHolder(ComposerKt.rememberAppScope(c))).scope;
        // Export asks the system to create an application/json document, and import asks it to
        // open an existing one. Both results go to a UriResultHandler built from the same scope,
        // context and strings, and the handlers differ only in their last argument, 0 or 1.
        ActionCallback exportLauncher = ActionCallback.remember(new ActivityResultContracts.CreateDocument("application/json"),
                new UriResultHandler(scope, context, strings, 0), c);
        ActionCallback importLauncher = ActionCallback.remember(new ActivityResultContracts.OpenDocument(),
                new UriResultHandler(scope, context, strings, 1), c);
        // Besides the collected states and the local cells, the body receives a
        // TrackingOrHomeAction bound to the view model, the two launchers and both dialog flags.
        // Three of its slots are passed as null.
        SettingsScreenContent body = new SettingsScreenContent(strings, startTracking, new TrackingOrHomeAction(vm, 12), openSignIn,
                openPlaces, trackingActive, trackingSince, trackingDetail, backgroundEnabled, vm, connected, connectedName,
                context, selectedLanguage, homeLocation, places, primaryThreshold, secondaryThreshold, syncError,
                checkRunning, checkResult, null, checkError, null, null, scope, exportLauncher, importLauncher,
                showFirstConfirm, showSecondConfirm);
        L.ComposableLambdaImpl title = L.ComposableLambdas.composableLambda(c, 1120468541, new IconComposables(strings, 24));
        L.ComposableLambdaImpl backIcon = L.ComposableLambdas.composableLambda(c, -1513437226, (Function2) (cc, ch) -> {
            B.Buttons.iconButton(back, null, false, null, null, L.ComposableLambdas.composableLambda(c, 1858214342, new IconComposables(strings, 25)), c, 0);
            return Unit.INSTANCE;
        });
        L.ComposableLambdaImpl topBar = L.ComposableLambdas.composableLambda(c, 1466280287, (Function2) (cc, ch) -> {
            B.TopAppBar.topAppBar(title, null, backIcon, null, null, null, c, 390, 122);
            return Unit.INSTANCE;
        });
        // The scaffold takes the top bar and the body, with zero padding on every side.
        Ui.scaffold(c, null, topBar, null, body, new Padding(0f, 0f, 0f, 0f));
        // The c.a0 calls at this line and the next block are each matched by a c.end(false) after
        // their if block. The last end closes the call made at the top of the method.
        c.a0(1223452436);
        // The confirm action clears the flag first, so the dialog is gone on the next
        // recomposition. It then launches clearJournalJob in the view model's scope rather than
        // this screen's, so the job is tied to the view model's lifetime instead of to this
        // composition.
        if ((Boolean) showFirstConfirm.getValue()) {
            // Dismiss and cancel each get a StateActions bound to the same flag, and the title,
            // text and button labels are chosen by the numbers passed.
            confirmDialog(strings, 20, 21, new StateActions(showFirstConfirm, 7), (Function0) () -> {
                showFirstConfirm.setValue(Boolean.FALSE);
                coroutines.Launcher.launch(ViewModelKt.getViewModelScope(vm), null, null, (Function2) (s, cont) ->
                        ClearJournalJobKt.clearJournalJob(vm, (Continuation) cont), 3);
                return Unit.INSTANCE;
            }, 11, new StateActions(showFirstConfirm, 11), 12, c);
        }
        c.end(false);
        c.a0(1223462801);
        if ((Boolean) showSecondConfirm.getValue()) {
            // The confirm side here is an AddPlaceOrResetAction, which is given the flag together
            // with the view model, context and strings.
            confirmDialog(strings, 22, 23, new StateActions(showSecondConfirm, 8),
                    new AddPlaceOrResetAction(vm, context, strings, showSecondConfirm), 23,
                    new StateActions(showSecondConfirm, 12), 24, c);
        }
        c.end(false);
        c.end(false);
    }

    /** A stored minutes value as the slider's float state, started again when the stored value changes. */
    private static SnapshotState sliderState(runtime.MutableState stored, D.Composer c) {
        // The remembered cell is reused unless the composer reports the stored value as changed or
        // the slot is still empty on first composition. For example, a stored 20 gives a cell of
        // 20f. Dragging moves the cell, but the stored value stays 20 and the cell is kept. Once
        // the store reports 25, a new cell of 25f replaces it.
        Object value = stored.getValue();
        boolean changed = c.changed(value);
        Object state = c.rememberedValue();
        if (changed || state == SlotDefaults.empty) {
            // The stored value is cast to Number, so it must be a non-null number for floatValue
            // to run.
            state = new StateCell(((Number) value).floatValue());
            c.updateRememberedValue(state);
        }
        return (SnapshotState) state;
    }

    /** A confirmation dialog: title and text (IconComposables kinds), confirm and cancel (ButtonLabelContent variants). */
    private static void confirmDialog(AppStrings strings, int titleKind, int textKind, Function0 onDismiss, Function0 onConfirm,
            int confirmLabel, Function0 onCancel, int cancelLabel, D.Composer c) {
        // The dialog itself receives onDismiss, while the two text buttons get onCancel and
        // onConfirm. The content draws the title, the text, then the cancel button, then the
        // confirm button.
        Ui.dialog(c, onDismiss, () -> {
            new IconComposables(strings, titleKind).invoke(c, 0);
            new IconComposables(strings, textKind).invoke(c, 0);
            B.Buttons.textButton(onCancel, null, false, null, null, null, null, null, null,
                    L.ComposableLambdas.composableLambda(c, 1582271487, new ButtonLabelContent(strings, cancelLabel)), c, 805306368, 510);
            B.Buttons.textButton(onConfirm, null, false, null, null, null, null, null, null,
                    L.ComposableLambdas.composableLambda(c, -1220916452, new ButtonLabelContent(strings, confirmLabel)), c, 805306368, 510);
            return Unit.INSTANCE;
        });
    }
}
