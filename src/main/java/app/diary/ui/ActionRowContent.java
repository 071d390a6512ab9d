package app.diary.ui;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l1.ValueCallback;

import app.i18n.AppStrings;

/**
 * Lays out a full-width row: a RewriteClickAction button, then an inner row holding three more
 * buttons. Every button is disabled while busyState holds true.
 */
public final class ActionRowContent extends Lambda implements Function2 {
    public final Function2 scope;
    public final boolean enabled;
    public final D.g0_2 busyState;
    public final D.g0_2 nameState;
    public final Context context;
    public final AppStrings resources;
    public final D.g0_2 valueState;
    public final D.g0_2 textState;
    public final D.g0_2 expandedState;
    public final Function0 onCancel;
    public final Function2 onSave;

    public ActionRowContent(B.EntryRewriteAction $it, D.g0_2 $isSearchingState, D.g0_2 $hasPerformedSearchState, Context context, AppStrings resourceNames, D.g0_2 $searchQueryState, D.g0_2 $statusTextState, D.g0_2 $onSearchTermSelected, Function0 $onSearch, ValueCallback $onClear) {
        super(2);
        this.scope = $it;
        this.enabled = true;
        this.busyState = $isSearchingState;
        this.nameState = $hasPerformedSearchState;
        this.context = context;
        this.resources = resourceNames;
        this.valueState = $searchQueryState;
        this.textState = $statusTextState;
        this.expandedState = $onSearchTermSelected;
        this.onCancel = $onSearch;
        this.onSave = $onClear;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D.s_2 composer = (D.s_2) obj;
        // 11 is binary 1011. Content is skipped only when the masked flags equal exactly 2 and
        // composer.G() returns true. Flags 2 or 6 take the U() path when G() agrees, while 0, 3 or
        // 10 always emit.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.G()) {
            P.i_2 companion = P.i_2.b;
            FillElement fillModifier = androidx.compose.foundation.layout.c_2.a;
            p.c_2 rowArrangement = p.i_2.f;
            P.c_2 rowAlignment = P.a_2.o;
            // Outer row filling the available space
            composer.a0(693286680);
            i0.G_2 measurePolicy = p.S_2.a(rowArrangement, rowAlignment, composer);
            composer.a0(-1323940314);
            int keyHash = composer.P;
            D.s0_2 localMap = composer.p();
            k0.n_2 nodeFactory = k0.i_2.b;
            L.a_2 rowContent = i0.V_2.i(fillModifier);
            if (composer.a instanceof D.d_2) {
                composer.d0();
                if (composer.O_3) {
                    composer.o(nodeFactory);
                } else {
                    composer.p0();
                }
                k0.h_2 setMeasurePolicy = k0.i_2.e;
                D.u_2.R(composer, setMeasurePolicy, measurePolicy);
                k0.h_2 setLocalMap = k0.i_2.d;
                D.u_2.R(composer, setLocalMap, localMap);
                k0.h_2 setKeyHash = k0.i_2.f;
                // D.m_2.t runs only when O_3 is set or the value from composer.P() differs from
                // keyHash.
                if (composer.O_3 || !Intrinsics.areEqual(composer.P(), Integer.valueOf(keyHash))) {
                    D.m_2.t(keyHash, composer, keyHash, setKeyHash);
                }
                rowContent.invoke(new D.K0_2(composer), composer, 0);
                composer.a0(2058660585);
                // Enabled only while busyState is false. Its value must be a non-null Boolean, or
                // the unboxing throws.
                B.V_2.i(new RewriteClickAction((B.EntryRewriteAction) scope, busyState, nameState, context, resources, valueState, textState), null, !((Boolean) busyState.getValue()).booleanValue(), null, null, null, null, null, null, L.f_2.b(composer, 711890995, new ButtonLabelLambda(0, busyState, resources)), composer, 805306368, 506);
                // Inner row holding the remaining buttons
                composer.a0(693286680);
                i0.G_2 innerMeasurePolicy = p.S_2.a(p.i_2.a, P.a_2.n, composer);
                composer.a0(-1323940314);
                int innerKeyHash = composer.P;
                D.s0_2 innerLocalMap = composer.p();
                L.a_2 innerRowContent = i0.V_2.i(companion);
                // Repeats the outer row's sequence, reusing its setters and nodeFactory.
                if (composer.a instanceof D.d_2) {
                    composer.d0();
                    if (composer.O_3) {
                        composer.o(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    D.u_2.R(composer, setMeasurePolicy, innerMeasurePolicy);
                    D.u_2.R(composer, setLocalMap, innerLocalMap);
                    if (composer.O_3 || !Intrinsics.areEqual(composer.P(), Integer.valueOf(innerKeyHash))) {
                        D.m_2.t(innerKeyHash, composer, innerKeyHash, setKeyHash);
                    }
                    D.m_2.u(0, innerRowContent, new D.K0_2(composer), composer, 2058660585);
                    // Each keyed a0 call here is followed by composer.t(false) once the cached
                    // value is settled; keep the pair around the lookup.
                    composer.a0(210406288);
                    D.g0_2 expanded = expandedState;
                    boolean changed = composer.g(expanded);
                    Object value = composer.P();
                    D.b0_2 empty = D.l_2.a;
                    // The stored action is reused unless composer.g(expanded) reports a change or
                    // the slot holds D.l_2.a. Only then is a new ToggleStateAction built and
                    // stored via m0.
                    if (changed || value == empty) {
                        value = new StateActions(expanded, 2);
                        composer.m0(value);
                    }
                    composer.t(false);
                    // Variants 0, 1 and 2 select labelA, labelB and labelC in ButtonLabelContent;
                    // passing a different number changes the text shown.
                    B.V_2.i((Function0) value, null, !((Boolean) busyState.getValue()).booleanValue(), null, null, null, null, null, null, L.f_2.b(composer, -1790961, new ButtonLabelContent(resources, 0)), composer, 805306368, 506);
                    B.V_2.i(onCancel, null, !((Boolean) busyState.getValue()).booleanValue(), null, null, null, null, null, null, L.f_2.b(composer, 414889080, new ButtonLabelContent(resources, 1)), composer, 805306368, 506);
                    composer.a0(210417321);
                    Function2 submit = onSave;
                    D.g0_2 currentText = textState;
                    // Single | so all four checks run on every pass. With ||, the later ones would
                    // be skipped once an earlier one returned true.
                    boolean changed2 = composer.g(submit) | composer.g(currentText) | composer.h(enabled) | composer.g(nameState);
                    Object value2 = composer.P();
                    if (changed2 || value2 == empty) {
                        value2 = new ValueSubmitAction((ValueCallback) submit, currentText, nameState);
                        composer.m0(value2);
                    }
                    composer.t(false);
                    // Enabled only when U2.t_2.O returns false for the current text and busyState
                    // is false.
                    B.V_2.i((Function0) value2, null, (!U2.t_2.O((String) textState.getValue())) && !((Boolean) busyState.getValue()).booleanValue(), null, null, null, null, null, null, L.f_2.b(composer, 2091912407, new ButtonLabelContent(resources, 2)), composer, 805306368, 506);
                    // Two identical calls, one for each nested row begun above; keep the count in
                    // step with the rows.
                    D.m_2.w(composer, false, true, false, false);
                    D.m_2.w(composer, false, true, false, false);
                    return Unit.INSTANCE;
                }
                D.u_2.E();
                throw null;
            }
            // If D.u_2.E() returns, throw null raises NullPointerException, so nothing after this
            // point runs for a composer whose a is not a D.d_2.
            D.u_2.E();
            throw null;
        } else {
            composer.U();
            return Unit.INSTANCE;
        }
    }
}
