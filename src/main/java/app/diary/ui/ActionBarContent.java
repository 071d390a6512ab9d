package app.diary.ui;

import androidx.compose.foundation.layout.FillElement;

import app.i18n.AppStrings;

/**
 * The constructor taking (strings, state) always selects variant 1. The int constructor may pass
 * any value, and anything other than 0, 1 or 2 falls to the default branch.
 */
public final class ActionBarContent extends L2.j_2 implements K2.e_2 {
    public final int variant;
    public final D.g0_2 state;
    public final AppStrings strings;

    public ActionBarContent(int variant, D.g0_2 state, AppStrings strings) {
        super(2);
        this.variant = variant;
        this.state = state;
        this.strings = strings;
    }

    public ActionBarContent(AppStrings strings, D.g0_2 state) {
        super(2);
        this.variant = 1;
        this.strings = strings;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {
        switch (this.variant) {
            case 0: {
                D.s_2 composer = (D.s_2) arg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
                    composer.U();
                } else {
                    composer.a0(58867667);
                    D.g0_2 state = this.state;
                    boolean stateChanged = composer.g(state);
                    Object onClick = composer.P();
                    // Only variant 0 rebuilds its callback when state changes. Variants 2 and
                    // default keep the first StateActions built, bound to the state seen on
                    // that first pass.
                    if (stateChanged || onClick == D.l_2.a) {
                        onClick = new StateActions(state, 4);
                        composer.m0(onClick);
                    }
                    K2.a_2 action = (K2.a_2) onClick;
                    composer.t(false);
                    B.V_2.i(action, null, false, null, null, null, null, null, null, L.f_2.b(composer, -573773392, new ButtonLabelContent(this.strings, 4)), composer, 805306368, 510);
                }
                return x2.l_2.a;
            }
            case 1: {
                D.s_2 composer = (D.s_2) arg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
                    composer.U();
                } else {
                    FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                    P.c_2 alignment = P.a_2.o;
                    composer.a0(693286680);
                    i0.G_2 measurePolicy = p.S_2.a(p.i_2.a, alignment, composer);
                    composer.a0(-1323940314);
                    int hash = composer.P;
                    D.s0_2 locals = composer.p();
                    k0.j_2.g.getClass();
                    k0.n_2 factory = k0.i_2.b;
                    L.a_2 content = i0.V_2.i(fillWidth);
                    // Nothing below runs unless composer.a is a D.d_2. If D.u_2.E() returns, throw
                    // null raises a NullPointerException.
                    if (!(composer.a instanceof D.d_2)) {
                        D.u_2.E();
                        throw null;
                    }
                    composer.d0();
                    if (composer.O_3) {
                        composer.o(factory);
                    } else {
                        composer.p0();
                    }
                    D.u_2.R(composer, k0.i_2.e, measurePolicy);
                    D.u_2.R(composer, k0.i_2.d, locals);
                    k0.h_2 setHash = k0.i_2.f;
                    // The hash is written through setHash when O_3 is set or when composer.P() no
                    // longer equals hash.
                    if (composer.O_3 || !L2.i_2.a(composer.P(), Integer.valueOf(hash))) {
                        D.m_2.t(hash, composer, hash, setHash);
                    }
                    D.m_2.u(0, content, new D.K0_2(composer), composer, 2058660585);
                    AppStrings strings = this.strings;
                    // Call order sets child order: the header icon comes before the search field.
                    DiaryEntryComposablesKt.headerIcon(null, composer, 0);
                    D.g0_2 state = this.state;
                    String text = (String) state.getValue();
                    composer.a0(-148639841);
                    Object onChange = composer.P();
                    // The text callback is built only once, when the slot read returns D.l_2.a. A
                    // later, different state object does not replace it.
                    if (onChange == D.l_2.a) {
                        onChange = new l0.StateWriter(state, 5);
                        composer.m0(onChange);
                    }
                    K2.c_2 onTextChange = (K2.c_2) onChange;
                    composer.t(false);
                    SearchUiKt.SearchField(text, onTextChange, strings, androidx.compose.foundation.layout.a_2.j(p.T_2.a(), 12, 0.0F, 4, 0.0F, 10), composer, 560);
                    D.m_2.w(composer, false, true, false, false);
                }
                return x2.l_2.a;
            }
            case 2: {
                D.s_2 composer = (D.s_2) arg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
                    composer.U();
                } else {
                    composer.a0(-1042028973);
                    Object onClick = composer.P();
                    if (onClick == D.l_2.a) {
                        onClick = new StateActions(this.state, 8);
                        composer.m0(onClick);
                    }
                    K2.a_2 action = (K2.a_2) onClick;
                    composer.t(false);
                    B.V_2.i(action, null, false, null, null, null, null, null, null, L.f_2.b(composer, 669467243, new ButtonLabelContent(this.strings, 12)), composer, 805306374, 510);
                }
                return x2.l_2.a;
            }
            default: {
                D.s_2 composer = (D.s_2) arg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
                    composer.U();
                } else {
                    composer.a0(-1042051818);
                    Object onClick = composer.P();
                    if (onClick == D.l_2.a) {
                        onClick = new StateActions(this.state, 12);
                        composer.m0(onClick);
                    }
                    K2.a_2 action = (K2.a_2) onClick;
                    composer.t(false);
                    B.V_2.i(action, null, false, null, null, null, null, null, null, L.f_2.b(composer, -513366718, new ButtonLabelContent(this.strings, 24)), composer, 805306374, 510);
                }
                return x2.l_2.a;
            }
        }
    }
}
