/*
 * Composable lambda that draws one of four top-bar pieces, picked by variant: a text button
 * (variants 0, 2 and any other number) or a full-width row with a header icon and a search field
 * (variant 1). All four share the one MutableState and AppStrings given at construction. The
 * buttons hand the state to a StateActions callback. The row reads the state as the search text
 * and gives SearchField an l0.StateWriter built on it. Each call gets the composer and a changed
 * mask, and the whole body may be skipped.
 */
package app.diary.ui;

import androidx.compose.foundation.layout.FillElement;

import app.i18n.AppStrings;

public final class ActionBarContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the branch in invoke: 0, 1 and 2 have their own cases, and any other value, such as 3,
     * falls to the default button.
     */
    public final int variant;
    public final D.MutableState state;
    public final AppStrings strings;

    /**
     * Here the caller chooses the variant; the two-argument constructor below always fixes it at
     * 1.
     */
    public ActionBarContent(int variant, D.MutableState state, AppStrings strings) {
        super(2);
        this.variant = variant;
        this.state = state;
        this.strings = strings;
    }

    /**
     * Always variant 1, the search row; PanelContent builds its top-bar title with this
     * constructor.
     */
    public ActionBarContent(AppStrings strings, D.MutableState state) {
        super(2);
        this.variant = 1;
        this.strings = strings;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {
        switch (this.variant) {
            case 0: {
                D.Composer composer = (D.Composer) arg;
                // The body is skipped only when changed & 11 equals 2 and composer.G() returns
                // true. For example, changed 2 or 6 both give 2 (6 & 11 = 2), while changed 3
                // gives 3 and always runs the body.
                if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.a0(58867667);
                    D.MutableState state = this.state;
                    boolean stateChanged = composer.g(state);
                    Object onClick = composer.P();
                    // Only variant 0 rebuilds its callback when state changes. Variants 2 and
                    // default keep the first StateActions built, bound to the state seen on
                    // that first pass.
                    if (stateChanged || onClick == D.l_2.a) {
                        // The second argument (4 here, 8 and 12 in the later buttons) is, with the
                        // label number, what sets the buttons apart.
                        onClick = new StateActions(state, 4);
                        composer.updateRememberedValue(onClick);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) onClick;
                    composer.end(false);
                    // The trailing 805306368 and 510 are passed as they are; variants 2 and
                    // default pass 805306374, which is the same value plus 6 (bits 1 and 2 set).
                    B.Buttons.textButton(action, null, false, null, null, null, null, null, null, L.ComposableLambdas.composableLambda(composer, -573773392, new ButtonLabelContent(this.strings, 4)), composer, 805306368, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                D.Composer composer = (D.Composer) arg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    // The row spans the full width and is laid out with P.Alignments.o and
                    // p.Arrangement.a; its children are the header icon, then the search field.
                    FillElement fillWidth = androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxWidth;
                    P.Alignment alignment = P.Alignments.o;
                    composer.a0(693286680);
                    i0.MeasurePolicy measurePolicy = p.RowMeasurePolicy.rowMeasurePolicy(p.Arrangement.a, alignment, composer);
                    composer.a0(-1323940314);
                    int hash = composer.P;
                    D.CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    k0.ComposeUiNodeCompanion.INSTANCE.getClass();
                    k0.NodeConstructor factory = k0.ComposeUiNode.Constructor;
                    L.ComposableLambdaImpl content = i0.Materializer.materializerOf(fillWidth);
                    // Building the node needs composer.a to be a D.d_2; otherwise D.u_2.E() is
                    // called and throw null ends the method, so nothing below runs.
                    if (!(composer.a instanceof D.d_2)) {
                        D.u_2.E();
                        throw null;
                    }
                    composer.d0();
                    // createNode runs only while inserting; on later passes composer.p0() is
                    // called in its place.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.p0();
                    }
                    D.u_2.R(composer, k0.ComposeUiNode.SetMeasurePolicy, measurePolicy);
                    D.u_2.R(composer, k0.ComposeUiNode.SetCompositionLocalMap, locals);
                    k0.NodeSetter setHash = k0.ComposeUiNode.SetCompositeKeyHash;
                    // The hash is written when inserting or when composer.P() differs from it. For
                    // example, a stored 41 against a current 42 triggers the write, while equal
                    // values skip it.
                    if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.P(), Integer.valueOf(hash))) {
                        D.LayoutSteps.setCompositeKeyHash(hash, composer, hash, setHash);
                    }
                    D.LayoutSteps.applyModifierAndStartContent(0, content, new D.SkippableUpdater(composer), composer, 2058660585);
                    AppStrings strings = this.strings;
                    DiaryEntryComposablesKt.headerIcon(null, composer, 0);
                    D.MutableState state = this.state;
                    // The cast means the shared state must hold a String in this variant, whereas
                    // the button variants only pass the state on.
                    String text = (String) state.getValue();
                    composer.a0(-148639841);
                    Object onChange = composer.P();
                    // Unlike variant 0's button, this writer is built once and never rebuilt on a
                    // state change, so it stays bound to the first state object seen.
                    if (onChange == D.l_2.a) {
                        onChange = new l0.StateWriter(state, 5);
                        composer.updateRememberedValue(onChange);
                    }
                    kotlin.jvm.functions.Function1 onTextChange = (kotlin.jvm.functions.Function1) onChange;
                    composer.end(false);
                    // Padding of 12 and 4 is added to the modifier from p.RowScope.a(); the text
                    // and writer above become the field's value and change handler.
                    SearchUiKt.SearchField(text, onTextChange, strings, androidx.compose.foundation.layout.PaddingModifiers.paddingWithDefaults(p.RowScope.a(), 12, 0.0F, 4, 0.0F, 10), composer, 560);
                    // This must come after SearchField so that the icon and the field both sit
                    // inside the row opened above.
                    D.LayoutSteps.endFour(composer, false, true, false, false);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                D.Composer composer = (D.Composer) arg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.a0(-1042028973);
                    Object onClick = composer.P();
                    if (onClick == D.l_2.a) {
                        // Variant 2's button: StateActions number 8 with label number 12.
                        onClick = new StateActions(this.state, 8);
                        composer.updateRememberedValue(onClick);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) onClick;
                    composer.end(false);
                    B.Buttons.textButton(action, null, false, null, null, null, null, null, null, L.ComposableLambdas.composableLambda(composer, 669467243, new ButtonLabelContent(this.strings, 12)), composer, 805306374, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                D.Composer composer = (D.Composer) arg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.a0(-1042051818);
                    Object onClick = composer.P();
                    if (onClick == D.l_2.a) {
                        // Any variant outside 0 to 2 lands here: StateActions number 12 with label
                        // number 24.
                        onClick = new StateActions(this.state, 12);
                        composer.updateRememberedValue(onClick);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) onClick;
                    composer.end(false);
                    B.Buttons.textButton(action, null, false, null, null, null, null, null, null, L.ComposableLambdas.composableLambda(composer, -513366718, new ButtonLabelContent(this.strings, 24)), composer, 805306374, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
