package app.diary.ui;

import app.i18n.AppStrings;

import B.D1_2;
import B.Z1_2;
import B.b2;
import B.c2_2;

import D.f1_2;
import D.g1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The card body is a padded column. Inside it a row holds a weighted text column beside a control
 * that gets checked and onCheckedChange. Below the row, saved-time details show only while checked
 * is true.
 */
public final class AccountCard extends Lambda implements Function3 {
    public final boolean checked;
    public final AppStrings strings;
    public final Long savedTime;
    public final String savedText;
    public final Function1 onCheckedChange;
    public final f1_2 timeState;

    public AccountCard(boolean checked, AppStrings strings, Long savedTime, String savedText, Function1 onCheckedChange, D.g0_2 timeState) {
        super(3);
        this.checked = checked;
        this.strings = strings;
        this.savedTime = savedTime;
        this.savedText = savedText;
        this.onCheckedChange = onCheckedChange;
        this.timeState = timeState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        p.v_2 cardScope = (p.v_2) scopeArg;
        D.s_2 composer = (D.s_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Masking with 0x51 and getting 16 is the unchanged-parameters pattern. Only then, and
        // only if G() agrees, is the whole body skipped through U().
        if ((changed & 0x51) == 16 && composer.G()) {
            composer.U();
        } else {
            // Column > Row > weighted Column, emitted inline.
            P.i_2 modifier = P.i_2.b;
            P.l_2 paddedModifier = androidx.compose.foundation.layout.a_2.g(modifier, 16);
            // Each a0 call opens a group under a fixed key, and the later m_2.w and t(false) calls
            // close them in reverse order. Adding or removing one without its partner unbalances
            // everything after it.
            composer.a0(-483455358);
            p.b_2 topArrangement = p.i_2.c;
            i0.G_2 columnPolicy = p.u_2.a(topArrangement, composer);
            composer.a0(-1323940314);
            int columnHash = composer.P;
            D.s0_2 columnLocals = composer.p();
            k0.j_2.g.getClass();
            k0.n_2 nodeFactory = k0.i_2.b;
            L.a_2 columnContent = i0.V_2.i(paddedModifier);
            // This check runs once and is reused for all three nodes. If the applier is not a
            // D.d_2, emission stops by throwing before any node is created.
            boolean hasApplier = composer.a instanceof D.d_2;
            if (!hasApplier) {
                D.u_2.E();
                throw null;
            }
            composer.d0();
            // While O_3 is set, a fresh node comes from nodeFactory. Otherwise p0() is called
            // instead.
            if (composer.O_3) {
                composer.o(nodeFactory);
            } else {
                composer.p0();
            }
            k0.h_2 setMeasurePolicy = k0.i_2.e;
            D.u_2.R(composer, setMeasurePolicy, columnPolicy);
            k0.h_2 setLocals = k0.i_2.d;
            D.u_2.R(composer, setLocals, columnLocals);
            k0.h_2 setHash = k0.i_2.f;
            // The hash is written only on first insertion or when the stored value differs, so an
            // unchanged hash costs no write.
            if (composer.O_3 || !Intrinsics.areEqual(composer.P(), columnHash)) {
                D.m_2.t(columnHash, composer, columnHash, setHash);
            }
            D.m_2.u(0, columnContent, new D.K0_2(composer), composer, 2058660585);
            P.c_2 verticalAlignment = P.a_2.o;
            composer.a0(693286680);
            i0.G_2 rowPolicy = p.S_2.a(p.i_2.a, verticalAlignment, composer);
            composer.a0(-1323940314);
            int rowHash = composer.P;
            D.s0_2 rowLocals = composer.p();
            L.a_2 rowContent = i0.V_2.i(modifier);
            if (!hasApplier) {
                D.u_2.E();
                throw null;
            }
            composer.d0();
            if (composer.O_3) {
                composer.o(nodeFactory);
            } else {
                composer.p0();
            }
            D.u_2.R(composer, setMeasurePolicy, rowPolicy);
            D.u_2.R(composer, setLocals, rowLocals);
            if (composer.O_3 || !Intrinsics.areEqual(composer.P(), rowHash)) {
                D.m_2.t(rowHash, composer, rowHash, setHash);
            }
            rowContent.invoke(new D.K0_2(composer), composer, Integer.valueOf(0));
            composer.a0(2058660585);
            // Only the inner text column gets the weighted modifier. The outer column and the row
            // use the plain one.
            P.l_2 weightedModifier = p.T_2.a();
            composer.a0(-483455358);
            i0.G_2 textColumnPolicy = p.u_2.a(topArrangement, composer);
            composer.a0(-1323940314);
            int textColumnHash = composer.P;
            D.s0_2 textColumnLocals = composer.p();
            L.a_2 textColumnContent = i0.V_2.i(weightedModifier);
            if (!hasApplier) {
                D.u_2.E();
                throw null;
            }
            composer.d0();
            if (composer.O_3) {
                composer.o(nodeFactory);
            } else {
                composer.p0();
            }
            D.u_2.R(composer, setMeasurePolicy, textColumnPolicy);
            D.u_2.R(composer, setLocals, textColumnLocals);
            if (composer.O_3 || !Intrinsics.areEqual(composer.P(), textColumnHash)) {
                D.m_2.t(textColumnHash, composer, textColumnHash, setHash);
            }
            D.m_2.u(0, textColumnContent, new D.K0_2(composer), composer, 2058660585);
            boolean checked = this.checked;
            AppStrings strings = this.strings;
            // The title and the description both depend only on checked.
            String title = checked ? strings.enabledTitle : strings.disabledTitle;
            g1_2 typographyLocal = c2_2.a;
            Z1_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((b2) composer.m(typographyLocal)).h, composer,
                    0, 0, 65534);
            d0.c_2.i(composer, androidx.compose.foundation.layout.c_2.c(modifier, 4));
            String description;
            if (checked) {
                description = strings.enabledDescription;
            } else {
                description = strings.disabledDescription;
            }
            s0.x_2 bodyStyle = ((b2) composer.m(typographyLocal)).k;
            Z1_2.b(description, null, ((B.M_2) composer.m(B.O_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    bodyStyle, composer, 0, 0, 65530);
            D.m_2.w(composer, false, true, false, false);
            D1_2.a(checked, this.onCheckedChange, null, null, false, null, null, composer, 0);
            D.m_2.w(composer, false, true, false, false);
            composer.a0(1346039122);
            // This group is opened whether or not checked is set, so the close call below always
            // has something to match.
            if (checked) {
                d0.c_2.i(composer, androidx.compose.foundation.layout.c_2.c(modifier, 10));
                // timeState is read only while checked is set, so the unchecked card does not
                // depend on it.
                long time = ((Number) timeState.getValue()).longValue();
                String text = savedText;
                G1.f_2.q(strings, savedTime, text, time, composer, 8);
            }
            D.m_2.w(composer, false, false, true, false);
            composer.t(false);
        }
        return Unit.INSTANCE;
    }
}
