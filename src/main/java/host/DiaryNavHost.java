/*
 * Composes a scaffold with two parts. The top bar holds the consent title and a back arrow. The
 * body receives one no-argument callback for each consent choice. Zero insets go to the scaffold.
 */
package host;

import app.diary.ui.ScreenContentLambda;
import app.i18n.AppStrings;
import app.i18n.UiStrings;
import app.navigation.NavigationAction;

import bindings.PlaceEditorLambda;

import dialogs.DialogComposables;

import layout.Insets;

import runtime.ComposableAction;
import runtime.Composer;
import runtime.Ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The privacy consent screen: what is sent where, then keep writing on the phone or allow sending. */
public final class DiaryNavHost {
    public static void show(NavigationAction back, ComposableAction keepLocal, PlaceEditorLambda allowSending, Composer composer, int changed) {
        D.Composer c = (D.Composer) composer;
        c.a0(-2044412907);
        AppStrings strings = (AppStrings) c.consume(UiStrings.localStrings);
        L.ComposableLambdaImpl topBar = L.ComposableLambdas.composableLambda(c, 1466280287, (Function2) (cc, ch) -> {
            // DialogComposables.label turns the title string into a composable lambda that draws
            // it as text, and backIcon sets back as the arrow's click.
            B.TopAppBar.topAppBar(DialogComposables.label(strings.backgroundTitle, c), null, DialogComposables.backIcon(back, strings, c), null, null, null, c, 390, 122);
            return Unit.INSTANCE;
        });
        // The method references adapt both actions to Function0, the callback type that
        // ScreenContentLambda receives for the two choices.
        kotlin.jvm.functions.Function0 onKeepLocal = keepLocal::invoke;
        kotlin.jvm.functions.Function0 onAllowSending = allowSending::invoke;
        L.ComposableLambdaImpl body = L.ComposableLambdas.composableLambda(c, 1534062133, new ScreenContentLambda(strings, onKeepLocal, onAllowSending, 0));
        Ui.scaffold(c, null, topBar, null, body, new Insets(0, 0, 0, 0));
        c.end(false);
    }
}
