package app.diary.ui;

import app.i18n.AppStrings;

/**
 * The constructor taking an H0.EntryDeleteAction selects variant 0, a B.V_2.i button. The one taking a k1.q_2
 * selects variant 1, a B.v_2.b call with an ActionBarContent title.
 */
public final class PanelContent extends L2.j_2 implements K2.e_2 {
    public final int variant;
    public final D.g0_2 state;
    public final K2.a_2 action;
    public final AppStrings strings;

    public PanelContent(D.g0_2 state, H0.EntryDeleteAction action, AppStrings strings) {
        super(2);
        this.variant = 0;
        this.state = state;
        this.action = action;
        this.strings = strings;
    }

    public PanelContent(AppStrings strings, D.g0_2 state, K2.a_2 action) {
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
                D.s_2 composer = (D.s_2) arg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
                    composer.U();
                } else {
                    composer.a0(58860918);
                    D.g0_2 state = this.state;
                    boolean stateChanged = composer.g(state);
                    K2.a_2 action = this.action;
                    // The | operator is used rather than || so composer.g(action) is always
                    // called, whatever stateChanged is.
                    boolean anyChanged = stateChanged | composer.g(action);
                    Object onClick = composer.P();
                    if (anyChanged || onClick == D.l_2.a) {
                        // This cast holds only because variant 0 is set by the constructor that
                        // takes an H0.EntryDeleteAction.
                        H0.EntryDeleteAction callback = (H0.EntryDeleteAction) action;
                        onClick = new ConfirmDismissAction(callback, state, 1);
                        composer.m0(onClick);
                    }
                    K2.a_2 confirm = (K2.a_2) onClick;
                    composer.t(false);
                    AppStrings strings = this.strings;
                    B.V_2.i(confirm, null, false, null, null, null, null, null, null, L.f_2.b(composer, 774360178, new ButtonLabelContent(strings, 3)), composer, 805306368, 510);
                }
                return x2.l_2.a;
            }
            default: {
                D.s_2 composer = (D.s_2) arg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
                    composer.U();
                } else {
                    D.g0_2 state = this.state;
                    AppStrings strings = this.strings;
                    L.a_2 title = L.f_2.b(composer, 1339400998, new ActionBarContent(strings, state));
                    // This cast holds only because variant 1 is set by the constructor that takes
                    // a k1.q_2.
                    K2.a_2 navigation = this.action;
                    B.v_2.b(title, null, null, L.f_2.b(composer, -1270305967, new B0.TopBarActions(2, navigation, strings)), null, null, composer, 3078, 118);
                }
                return x2.l_2.a;
            }
        }
    }
}
