/*
 * Composable lambda with two shapes chosen by the constructor. One is a text button whose click
 * callback is a ConfirmDismissAction built from the delete action and the state. The other is a
 * top app bar whose title is the ActionBarContent search row and whose actions come from
 * B0.TopBarActions with the navigation callback. The state, action and strings fields serve both
 * shapes.
 */
package app.diary.ui;

import app.i18n.AppStrings;

/**
 * The constructor taking an H0.EntryDeleteAction selects variant 0, a B.Buttons.textButton button. The one taking a k1.q_2
 * selects variant 1, a B.TopAppBar.topAppBar call with an ActionBarContent title.
 */
public final class PanelContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final D.MutableState state;
    /**
     * Holds the H0.EntryDeleteAction in variant 0 and the navigation callback in variant 1.
     */
    public final kotlin.jvm.functions.Function0 action;
    public final AppStrings strings;

    public PanelContent(D.MutableState state, H0.EntryDeleteAction action, AppStrings strings) {
        super(2);
        this.variant = 0;
        this.state = state;
        this.action = action;
        this.strings = strings;
    }

    public PanelContent(AppStrings strings, D.MutableState state, kotlin.jvm.functions.Function0 action) {
        super(2);
        this.variant = 1;
        this.strings = strings;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {
        switch (this.variant) {
            case 0: {
                D.Composer composer = (D.Composer) arg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.a0(58860918);
                    D.MutableState state = this.state;
                    boolean stateChanged = composer.g(state);
                    kotlin.jvm.functions.Function0 action = this.action;
                    // The non-short-circuit | means composer.g(action) runs even after state is
                    // found changed, so both calls happen on every pass.
                    boolean anyChanged = stateChanged | composer.g(action);
                    Object onClick = composer.P();
                    if (anyChanged || onClick == D.l_2.a) {
                        // This cast holds only because variant 0 is set by the constructor that
                        // takes an H0.EntryDeleteAction.
                        H0.EntryDeleteAction callback = (H0.EntryDeleteAction) action;
                        // Rebuilt when either composer.g call returned true or on an empty slot;
                        // otherwise the stored callback is used again.
                        onClick = new ConfirmDismissAction(callback, state, 1);
                        composer.updateRememberedValue(onClick);
                    }
                    kotlin.jvm.functions.Function0 confirm = (kotlin.jvm.functions.Function0) onClick;
                    composer.end(false);
                    AppStrings strings = this.strings;
                    B.Buttons.textButton(confirm, null, false, null, null, null, null, null, null, L.ComposableLambdas.composableLambda(composer, 774360178, new ButtonLabelContent(strings, 3)), composer, 805306368, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                D.Composer composer = (D.Composer) arg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    D.MutableState state = this.state;
                    AppStrings strings = this.strings;
                    // The two-argument ActionBarContent is variant 1, so the title is the header
                    // icon and the search field bound to state.
                    L.ComposableLambdaImpl title = L.ComposableLambdas.composableLambda(composer, 1339400998, new ActionBarContent(strings, state));
                    kotlin.jvm.functions.Function0 navigation = this.action;
                    // The masks 3078 and 118 are passed unchanged; the title goes first and the
                    // actions lambda fourth, and the other slots are null.
                    B.TopAppBar.topAppBar(title, null, null, L.ComposableLambdas.composableLambda(composer, -1270305967, new B0.TopBarActions(2, navigation, strings)), null, null, composer, 3078, 118);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
