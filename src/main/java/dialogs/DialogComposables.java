package dialogs;

import app.diary.ui.DiaryContentLambda;
import app.diary.ui.DiaryViewModel;
import app.diary.ui.FlagGatedCallback;
import app.i18n.AppStrings;
import app.i18n.UiStrings;
import app.navigation.NavBackStackEntry;
import app.navigation.NavigationAction;

import compose.ScreenHost;

import material.ColorScheme;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.StateCell;
import runtime.Ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The sign-in screen, and the navigation host's sheet for one back-stack entry. */
public final class DialogComposables {
    /**
     * The sign-in screen: e-mail, send the code, type the code, sign in, or "Not now". onDone gets
     * thenTrack when the screen is done (signed in, or dismissed with "Not now"); back only closes it.
     */
    public static void showDialog(DiaryViewModel vm, boolean thenTrack, NavigationAction back, ColorScheme onDone, Composer composer, int changed) {
        D.Composer c = (D.Composer) composer;
        c.a0(-1318106428);
        AppStrings strings = (AppStrings) c.consume(UiStrings.localStrings);
        StateCell input = c.remember(() -> new StateCell(""));
        StateCell loading = c.remember(() -> new StateCell(Boolean.FALSE));
        StateCell error = c.remember(() -> new StateCell(null));
        StateCell codeSent = c.remember(() -> new StateCell(Boolean.FALSE));
        StateCell code = c.remember(() -> new StateCell(""));
        // Once the account is signed in (by code or by the e-mailed link) the screen closes itself.
        StateCell signedIn = (StateCell) ComposerKt.collectAsState(vm.signedIn, c);
        ComposerKt.LaunchedEffect(c, new FlagGatedCallback(onDone, thenTrack, signedIn, null), signedIn.getValue());
        L.ComposableLambdaImpl topBar = L.ComposableLambdas.composableLambda(c, 1466280287, (Function2) (cc, ch) -> {
            B.TopAppBar.topAppBar(L.ComposableLambdas.composableLambda(c, 1120468541, (Function2) (c2, ch2) -> text(strings.signInTitle, c)), null, backIcon(back, strings, c), null, null, null, c, 390, 122);
            return Unit.INSTANCE;
        });
        // The form itself (fields, buttons, error, "Not now") is drawn by the shared screen body, kind 1.
        L.ComposableLambdaImpl body = L.ComposableLambdas.composableLambda(c, -1009574541, new DiaryContentLambda(strings, onDone, thenTrack, input, loading, vm, error, codeSent, code));
        Ui.scaffold(c, null, topBar, null, body, new p.PaddingValues(0, 0, 0, 0));
        c.end(false);
    }

    /** Shows one back-stack entry's content. */
    public static void showSheet(NavBackStackEntry entry, ScreenHost host, Object content, Composer composer, int changed) {
        ((Function2) content).invoke(composer, Integer.valueOf(6));
    }

    /** A top bar's back arrow. */
    public static L.ComposableLambdaImpl backIcon(Function0 back, AppStrings strings, D.Composer c) {
        return L.ComposableLambdas.composableLambda(c, -1513437226, (Function2) (cc, ch) -> {
            B.Buttons.iconButton(back, null, false, null, null, L.ComposableLambdas.composableLambda(c, 1858214342, (Function2) (c2, ch2) -> {
                B.Icon.icon(null, strings.iconDescription, null, 0L, c, 0, 12);
                return Unit.INSTANCE;
            }), c, 0);
            return Unit.INSTANCE;
        });
    }

    public static Object text(String text, D.Composer c) {
        B.Text.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
        return Unit.INSTANCE;
    }

    public static L.ComposableLambdaImpl label(String text, D.Composer c) {
        return L.ComposableLambdas.composableLambda(c, -361504202, (Function2) (cc, ch) -> text(text, c));
    }

    /** A button with the label content [label]. */
    public static void button(Function0 onClick, boolean enabled, L.ComposableLambdaImpl label, D.Composer c) {
        B.Buttons.button(onClick, null, enabled, null, null, null, null, null, null, label, c, 805306416, 0);
    }

    /** A text field holding [state]'s text, labelled [label]. */
    public static void field(String value, StateCell state, String label, D.Composer c) {
        B.OutlinedTextField.outlinedTextField(value, (Function1) v -> {
            state.setValue(v);
            return Unit.INSTANCE;
        }, null, true, false, null, label(label, c), null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, c, 0, 0, 0, 0);
    }
}
