package app.diary.ui;

import B.Z1_2;
import B.b2;
import B.c2_2;
import D.g1_2;
import androidx.compose.foundation.layout.FillElement;
import app.i18n.AppStrings;
import com.cyreren.app.data.DiaryEntryEntity;
import diary.DiaryLambdas;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Iterator;
import java.util.List;

/**
 * One class serves two screens. Each constructor stores different data in the same fields, and
 * kind decides which types invoke casts them back to.
 */
public final class DiaryContentLambda extends L2.j_2 implements K2.f_2 {
    public final Object title;
    public final Object first;
    public final AppStrings resources;
    public final K2.c_2 onClick;
    public final int kind;
    public final Object date;
    public final Object entries;
    public final Object dateFormat;
    public final boolean expanded;
    public final Object extra;

    /**
     * Kind 0: first is the scroll state, title the day label, extra the primary action, dateFormat
     * the entry date format.
     */
    public DiaryContentLambda(m.D0_2 scrollState, String dayLabel, LocalDate selectedDate, List entries, ActionConfig primaryAction, boolean isEntryWriterOpen, AppStrings resources, SimpleDateFormat displayDateFormat, K2.c_2 onEntryClick) {
        super(3);
        this.kind = 0;
        this.first = scrollState;
        this.title = dayLabel;
        this.date = selectedDate;
        this.entries = entries;
        this.extra = primaryAction;
        this.expanded = isEntryWriterOpen;
        this.resources = resources;
        this.dateFormat = displayDateFormat;
        this.onClick = onEntryClick;
    }

    /**
     * Kind 1 reuses the fields: first is input, title loading, date the view model, entries error,
     * extra code-sent, dateFormat code.
     */
    public DiaryContentLambda(AppStrings resources, B.K0_2 onDismiss, boolean expanded, D.g0_2 inputState, D.g0_2 loadingState, DiaryViewModel settingsViewModel, D.g0_2 errorState, D.g0_2 codeSentState, D.g0_2 codeState) {
        super(3);
        this.kind = 1;
        this.resources = resources;
        this.onClick = onDismiss;
        this.expanded = expanded;
        this.first = inputState;
        this.title = loadingState;
        this.date = settingsViewModel;
        this.entries = errorState;
        this.extra = codeSentState;
        this.dateFormat = codeState;
    }

    // Kind 0 lays out one day inside BoxWithConstraints; the other kind lays out the form inside the scaffold padding.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        x2.l_2 unit = x2.l_2.a;
        Object dateFormat = this.dateFormat;
        Object extra = this.extra;
        boolean expanded = this.expanded;
        Object entries = this.entries;
        Object date = this.date;
        Object title = this.title;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                p.t_2 boxScope = (p.t_2) obj;
                D.s_2 composer = (D.s_2) obj2;
                int changed = ((Number) obj3).intValue();
                L2.i_2.f(boxScope, "$this$BoxWithConstraints");
                // Same flag rule as the header lambda: zero in the low three bits forces a check
                // of boxScope and records 4 or 2.
                if ((changed & 14) == 0) {
                    changed |= composer.g(boxScope) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.G()) {
                    composer.U();
                } else {
                    P.i_2 modifier = P.i_2.b;
                    long constraints = boxScope.b;
                    E0.b_2 density = boxScope.a;
                    // Each axis takes the density-converted constraint when its check passes,
                    // otherwise positive infinity. The scroll state and GridBackground are applied
                    // after that sizing.
                    P.l_2 scrolledModifier = androidx.compose.ui.draw.a_2.a(N2.a_2.Q(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.k(modifier, E0.a_2.d(constraints) ? density.j0(E0.a_2.h(constraints)) : Float.POSITIVE_INFINITY), E0.a_2.c(constraints) ? density.j0(E0.a_2.g(constraints)) : Float.POSITIVE_INFINITY, Float.NaN), (m.D0_2) first), GridBackground.INSTANCE);
                    P.l_2 columnModifier = androidx.compose.foundation.layout.a_2.j(scrolledModifier, 0.0f, 0.0f, 0.0f, 28, 7);
                    composer.a0(-483455358);
                    i0.G_2 measurePolicy = p.u_2.a(p.i_2.c, composer);
                    composer.a0(-1323940314);
                    int compositeKey = composer.P;
                    D.s0_2 localMap = composer.p();
                    k0.j_2.g.getClass();
                    k0.n_2 nodeFactory = k0.i_2.b;
                    L.a_2 columnContent = i0.V_2.i(columnModifier);
                    // throw null never returns normally; if D.u_2.E() itself returns, a
                    // NullPointerException is thrown instead.
                    if (!(composer.a instanceof D.d_2)) {
                        D.u_2.E();
                        throw null;
                    }
                    composer.d0();
                    if (composer.O_3) {
                        composer.o(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    D.u_2.R(composer, k0.i_2.e, measurePolicy);
                    D.u_2.R(composer, k0.i_2.d, localMap);
                    k0.h_2 setCompositeKey = k0.i_2.f;
                    // The composite key is written only for a new node or when the stored value
                    // differs, so unchanged keys are not rewritten.
                    if (composer.O_3 || !L2.i_2.a(composer.P(), compositeKey)) {
                        D.m_2.t(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    D.m_2.u(0, columnContent, new D.K0_2(composer), composer, 2058660585);
                    l.h0_2 animationSpec = l.d_2.m(150, 0, null, 6);
                    L.a_2 headerContent = DiarySingletons.lambda_holder;
                    n3.d_2.a((String) title, null, animationSpec, "dayHeader", headerContent, composer, 28032);
                    LocalDate localDate = (LocalDate) date;
                    AppStrings appStrings = resources;
                    // Every a0 or Y call in this branch is closed by a later t(false); a new
                    // branch must keep that pairing.
                    composer.Y(-1719127453, localDate);
                    ActionConfig actionConfig = (ActionConfig) extra;
                    // An empty list draws one EmptyDayContent block instead of entry rows, still
                    // wrapped in the primary action.
                    if (((List) entries).isEmpty()) {
                        composer.a0(-1753313853);
                        x1.DayPageComposables.entryBlock(actionConfig, null, L.f_2.b(composer, 1838834475, new EmptyDayContent(expanded, appStrings, actionConfig, localDate)), composer, 392);
                        composer.t(false);
                    } else {
                        composer.a0(-1752497282);
                        Iterator it = ((List) entries).iterator();
                        while (it.hasNext()) {
                            DiaryEntryEntity diaryEntryEntity = (DiaryEntryEntity) it.next();
                            // Each entry gets its own group keyed by getId(), closed by the
                            // t(false) right after its row.
                            composer.Y(-695828943, diaryEntryEntity.getId());
                            x1.DayPageComposables.entryBlock(actionConfig, null, L.f_2.b(composer, 345246674, new DiaryLambdas(diaryEntryEntity, (SimpleDateFormat) dateFormat, appStrings, actionConfig, onClick, 1)), composer, 392);
                            composer.t(false);
                        }
                        composer.t(false);
                    }
                    D.m_2.w(composer, false, false, true, false);
                    composer.t(false);
                }
                return unit;
            default:
                p.M_2 paddingValues = (p.M_2) obj;
                D.s_2 composer2 = (D.s_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                L2.i_2.f(paddingValues, "padding");
                if ((changed2 & 14) == 0) {
                    changed2 |= composer2.g(paddingValues) ? 4 : 2;
                }
                // Same skip test as kind 0, applied to the scaffold padding values.
                if ((changed2 & 91) == 18 && composer2.G()) {
                    composer2.U();
                } else {
                    FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                    // Full width first, then the scaffold padding, then a further 20 around the
                    // form; children are spaced 16 apart.
                    P.l_2 formModifier = androidx.compose.foundation.layout.a_2.g(N2.a_2.Q(androidx.compose.foundation.layout.a_2.f(fillWidth, paddingValues), N2.a_2.F(composer2)), 20);
                    p.d_2 topArrangement = p.i_2.a;
                    p.f_2 spacedArrangement = new p.f_2(16);
                    composer2.a0(-483455358);
                    i0.G_2 measurePolicy2 = p.u_2.a(spacedArrangement, composer2);
                    composer2.a0(-1323940314);
                    int compositeKey2 = composer2.P;
                    D.s0_2 localMap2 = composer2.p();
                    k0.j_2.g.getClass();
                    k0.n_2 nodeFactory2 = k0.i_2.b;
                    L.a_2 columnContent2 = i0.V_2.i(formModifier);
                    if (!(composer2.a instanceof D.d_2)) {
                        D.u_2.E();
                        throw null;
                    }
                    composer2.d0();
                    if (composer2.O_3) {
                        composer2.o(nodeFactory2);
                    } else {
                        composer2.p0();
                    }
                    D.u_2.R(composer2, k0.i_2.e, measurePolicy2);
                    D.u_2.R(composer2, k0.i_2.d, localMap2);
                    k0.h_2 setCompositeKey2 = k0.i_2.f;
                    if (composer2.O_3 || !L2.i_2.a(composer2.P(), compositeKey2)) {
                        D.m_2.t(compositeKey2, composer2, compositeKey2, setCompositeKey2);
                    }
                    D.m_2.u(0, columnContent2, new D.K0_2(composer2), composer2, 2058660585);
                    AppStrings strings = resources;
                    String formTitle = strings.formTitle;
                    g1_2 typographyLocal = c2_2.a;
                    Z1_2.b(formTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((b2) composer2.m(typographyLocal)).j, composer2, 0, 0, 65534);
                    D.g0_2 inputState = (D.g0_2) first;
                    String input = (String) inputState.getValue();
                    v.S_2 inputOptions = new v.S_2(0, 6, 0, 27);
                    composer2.a0(1409526179);
                    // The input callback is built only while the slot is empty, so later passes
                    // reuse the stored one.
                    Object onInputChange = composer2.P();
                    D.b0_2 emptySlot = D.l_2.a;
                    if (onInputChange == emptySlot) {
                        onInputChange = new l0.StateWriter(inputState, 15);
                        composer2.m0(onInputChange);
                    }
                    K2.c_2 inputCallback = (K2.c_2) onInputChange;
                    composer2.t(false);
                    B.w0_2.a(input, inputCallback, fillWidth, false, false, null, L.f_2.b(composer2, 327678686, new FieldLabelContent(strings, 28)), null, null, null, null, null, null, false, null, inputOptions, null, true, 0, 0, null, null, null, composer2, 1573296, 12779520, 0, 8224696);
                    D.g0_2 loadingState = (D.g0_2) title;
                    // Submit is enabled only while loading is false and U2.t_2.O rejects the
                    // current input.
                    boolean canSubmit = !((Boolean) loadingState.getValue()).booleanValue() && !U2.t_2.O((String) inputState.getValue());
                    DiaryViewModel settingsViewModel = (DiaryViewModel) date;
                    D.g0_2 errorState = (D.g0_2) entries;
                    D.g0_2 codeSentState = (D.g0_2) extra;
                    B.V_2.a(new SignInCodeAction(settingsViewModel, loadingState, errorState, inputState, codeSentState, 0), fillWidth, canSubmit, null, null, null, null, null, null, L.f_2.b(composer2, -611267788, new ScreenContentLambda(strings, loadingState, codeSentState, 3)), composer2, 805306416, 504);
                    composer2.a0(1409558590);
                    // The code field and its button appear only after codeSentState turns true.
                    if (((Boolean) codeSentState.getValue()).booleanValue()) {
                        s0.x_2 labelStyle = ((b2) composer2.m(typographyLocal)).k;
                        Z1_2.b(strings.codeFieldTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer2, 0, 0, 65534);
                        D.g0_2 codeState = (D.g0_2) dateFormat;
                        String code = (String) codeState.getValue();
                        v.S_2 codeOptions = new v.S_2(0, 3, 0, 27);
                        composer2.a0(1409564232);
                        Object onCodeChange = composer2.P();
                        if (onCodeChange == emptySlot) {
                            onCodeChange = new l0.StateWriter(codeState, 16);
                            composer2.m0(onCodeChange);
                        }
                        K2.c_2 codeCallback = (K2.c_2) onCodeChange;
                        composer2.t(false);
                        B.w0_2.a(code, codeCallback, fillWidth, false, false, null, L.f_2.b(composer2, 1366027897, new FieldLabelContent(strings, 29)), null, null, null, null, null, null, false, null, codeOptions, null, true, 0, 0, null, null, null, composer2, 1573296, 12779520, 0, 8224696);
                        // Enabled only when not loading and the code is exactly 6 characters:
                        // "12345" stays disabled, "123456" enables it.
                        B.V_2.a(new SignInCodeAction(settingsViewModel, loadingState, errorState, inputState, codeState, 1), fillWidth, !((Boolean) loadingState.getValue()).booleanValue() && ((String) codeState.getValue()).length() == 6, null, null, null, null, null, null, L.f_2.b(composer2, -2054894769, new ButtonLabelContent(strings, 26)), composer2, 805306416, 504);
                    }
                    composer2.t(false);
                    String error = (String) errorState.getValue();
                    composer2.a0(1409593367);
                    // A null error draws nothing, so setting errorState to null clears the
                    // message.
                    if (error != null) {
                        Z1_2.b(error, null, ((B.M_2) composer2.m(B.O_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((b2) composer2.m(typographyLocal)).k, composer2, 0, 0, 65530);
                    }
                    composer2.t(false);
                    composer2.a0(1409598638);
                    // The | operator means both composer checks always run. The dismiss callback
                    // is rebuilt when either check reports a change or the slot is empty.
                    boolean dismissChanged = composer2.g(this.onClick) | composer2.h(expanded);
                    Object onDismissClick = composer2.P();
                    if (dismissChanged || onDismissClick == emptySlot) {
                        onDismissClick = new t.a_2((B.K0_2) this.onClick, expanded, 1);
                        composer2.m0(onDismissClick);
                    }
                    K2.a_2 dismissAction = (K2.a_2) onDismissClick;
                    composer2.t(false);
                    B.V_2.g(dismissAction, fillWidth, false, null, null, null, null, null, null, L.f_2.b(composer2, -361504202, new ButtonLabelContent(strings, 25)), composer2, 805306416, 508);
                    D.m_2.w(composer2, false, true, false, false);
                }
                return unit;
        }
    }
}
