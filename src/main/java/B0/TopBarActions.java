/*
 * Composable body for a top bar's action slot. On each call it either skips, when the runtime
 * reports the inputs unchanged, or emits one icon button. The button runs navigation on click and
 * shows the IconComposables variant 8 icon.
 */
package B0;

import app.diary.ui.IconComposables;
import app.i18n.AppStrings;

/** Top-bar actions, called with the row scope. Id 2: the diary screen's settings icon button. */
public final class TopBarActions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final int id;
    public final kotlin.jvm.functions.Function0 navigation;
    public final AppStrings strings;

    public TopBarActions(int id, kotlin.jvm.functions.Function0 navigation, AppStrings strings) {
        super(3);
        this.id = id;
        this.navigation = navigation;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        D.Composer composer = (D.Composer) composerArg;
        // Masking with 81 keeps the flag bits tested here. For example, 16 & 81 = 16 skips when
        // G() allows it, while 17 & 81 = 17 draws again.
        if ((((Number) changed).intValue() & 81) == 16 && composer.G()) {
            composer.skipToGroupEnd();
        } else {
            // The fixed key -1962468587 keeps the icon content's identity across recompositions.
            B.Buttons.iconButton(this.navigation, null, false, null, null, L.ComposableLambdas.composableLambda(composer, -1962468587, new IconComposables(this.strings, 8)), composer, 196608);
        }
        return kotlin.Unit.INSTANCE;
    }
}
