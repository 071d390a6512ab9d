package app.diary.ui;

import D.f1_2;

import androidx.compose.foundation.layout.FillElement;

import app.i18n.AppStrings;

/** Column holding the text fields; both are disabled while {@link #loading} is true. */
public final class EntryFieldsContent extends L2.j_2 implements K2.e_2 {
    public final D.g0_2 firstText;
    public final boolean showSecondField;
    public final D.g0_2 secondText;
    public final D.g0_2 loading;
    public final AppStrings strings;

    public EntryFieldsContent(D.g0_2 firstText, D.g0_2 secondText, D.g0_2 loading, AppStrings strings) {
        super(2);
        this.firstText = firstText;
        this.showSecondField = true;
        this.secondText = secondText;
        this.loading = loading;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {
        D.s_2 composer = (D.s_2) arg;
        // The body is bypassed only when (changed & 11) is exactly 2 and composer.G() is true. For
        // example, changed = 3 gives 3 & 11 = 3, so the column is composed.
        if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
            composer.U();
        } else {
            p.d_2 arrangement = p.i_2.a;
            p.f_2 spacing = new p.f_2(10);
            composer.a0(-483455358);
            P.i_2 modifier = P.i_2.b;
            i0.G_2 measurePolicy = p.u_2.a(spacing, composer);
            composer.a0(-1323940314);
            int hash = composer.P;
            D.s0_2 locals = composer.p();
            k0.j_2.g.getClass();
            k0.n_2 factory = k0.i_2.b;
            L.a_2 content = i0.V_2.i(modifier);
            // Nothing below runs unless composer.a is a D.d_2. If D.u_2.E() returns, throw null
            // raises a NullPointerException.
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
            // The hash is written through setHash when O_3 is set, or when the value read back
            // from composer.P() differs from hash. Otherwise the write is skipped.
            if (composer.O_3 || !L2.i_2.a(composer.P(), Integer.valueOf(hash))) {
                D.m_2.t(hash, composer, hash, setHash);
            }
            D.m_2.u(0, content, new D.K0_2(composer), composer, 2058660585);
            D.g0_2 first = this.firstText;
            String text = (String) first.getValue();
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            f1_2 loadingState = this.loading;
            // Loading is read again for the second field, so each field takes the value current at
            // its own read.
            boolean enabled = !(Boolean) loadingState.getValue();
            composer.a0(-1044723482);
            boolean firstChanged = composer.g(first);
            Object onChange = composer.P();
            D.b0_2 empty = D.l_2.a;
            // The change callback is rebuilt only when the first state changed or the slot still
            // holds the D.l_2.a marker. Otherwise the object from composer.P() is reused.
            if (firstChanged || onChange == empty) {
                onChange = new l0.StateWriter(first, 3);
                composer.m0(onChange);
            }
            K2.c_2 onFirstChange = (K2.c_2) onChange;
            composer.t(false);
            AppStrings strings = this.strings;
            B.w0_2.a(text, onFirstChange, fillWidth, enabled, false, null, L.f_2.b(composer, -1978560193, new IconComposables(strings, 4)), null, null, null, null, null, null, false, null, null, null, false, 0, 3, null, null, null, composer, 1573248, 805306368, 0, 7864240);
            composer.a0(-1044715275);
            // The only constructor sets showSecondField to true, so this branch always runs.
            if (this.showSecondField) {
                D.g0_2 second = this.secondText;
                String secondValue = (String) second.getValue();
                boolean secondEnabled = !(Boolean) loadingState.getValue();
                composer.a0(-1044711322);
                boolean secondChanged = composer.g(second);
                Object onSecond = composer.P();
                if (secondChanged || onSecond == empty) {
                    onSecond = new l0.StateWriter(second, 4);
                    composer.m0(onSecond);
                }
                K2.c_2 onSecondChange = (K2.c_2) onSecond;
                composer.t(false);
                // Unlike the first field, this one fills the slot after the label with a second
                // FieldLabel composable.
                B.w0_2.a(secondValue, onSecondChange, fillWidth, secondEnabled, false, null, L.f_2.b(composer, -1851397564, new IconComposables(strings, 5)), L.f_2.b(composer, 501460677, new IconComposables(strings, 6)), null, null, null, null, null, false, null, null, null, false, 0, 2, null, null, null, composer, 14156160, 805306368, 0, 7864112);
            }
            D.m_2.w(composer, false, false, true, false);
            composer.t(false);
        }
        return x2.l_2.a;
    }
}
