/*
 * Composable lambda that lays out a column of two outlined text fields spaced 10 apart: the first
 * is bound to firstText and the second to secondText. Each field reads its text from its own
 * state. Its change callback is built on that state and rebuilt when composer.g on the state
 * returns true or nothing is stored yet. The strings feed each field's label lambdas, and the
 * loading state is read separately for each field.
 */
package app.diary.ui;

import D.State;

import androidx.compose.foundation.layout.FillElement;

import app.i18n.AppStrings;

/** Column holding the text fields; both are disabled while {@link #loading} is true. */
public final class EntryFieldsContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final D.MutableState firstText;
    /**
     * The constructor always sets this to true, so the second field is drawn on every pass.
     */
    public final boolean showSecondField;
    public final D.MutableState secondText;
    public final D.MutableState loading;
    public final AppStrings strings;

    public EntryFieldsContent(D.MutableState firstText, D.MutableState secondText, D.MutableState loading, AppStrings strings) {
        super(2);
        this.firstText = firstText;
        this.showSecondField = true;
        this.secondText = secondText;
        this.loading = loading;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {
        D.Composer composer = (D.Composer) arg;
        // Same skip rule as the other two-argument lambdas: changed & 11 must equal 2 and
        // composer.G() must return true.
        if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
            composer.skipToGroupEnd();
        } else {
            p.HorizontalOrVerticalArrangement arrangement = p.Arrangement.a;
            // This 10 spacing is what the column measure policy receives.
            p.SpacedBy spacing = new p.SpacedBy(10);
            composer.a0(-483455358);
            // The column itself gets no modifier; each field brings its own full-width one.
            P.ModifierCompanion modifier = P.ModifierCompanion.INSTANCE;
            i0.MeasurePolicy measurePolicy = p.ColumnMeasurePolicy.columnMeasurePolicy(spacing, composer);
            composer.a0(-1323940314);
            int hash = composer.P;
            D.CompositionLocalMap locals = composer.currentCompositionLocalMap();
            k0.ComposeUiNodeCompanion.INSTANCE.getClass();
            k0.NodeConstructor factory = k0.ComposeUiNode.Constructor;
            L.ComposableLambdaImpl content = i0.Materializer.materializerOf(modifier);
            if (!(composer.a instanceof D.d_2)) {
                D.u_2.E();
                throw null;
            }
            composer.d0();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.p0();
            }
            D.u_2.R(composer, k0.ComposeUiNode.SetMeasurePolicy, measurePolicy);
            D.u_2.R(composer, k0.ComposeUiNode.SetCompositionLocalMap, locals);
            k0.NodeSetter setHash = k0.ComposeUiNode.SetCompositeKeyHash;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.P(), Integer.valueOf(hash))) {
                D.LayoutSteps.setCompositeKeyHash(hash, composer, hash, setHash);
            }
            D.LayoutSteps.applyModifierAndStartContent(0, content, new D.SkippableUpdater(composer), composer, 2058660585);
            D.MutableState first = this.firstText;
            String text = (String) first.getValue();
            FillElement fillWidth = androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxWidth;
            State loadingState = this.loading;
            // The cast unboxes the loading value, so a null value throws a NullPointerException
            // here.
            boolean enabled = !(Boolean) loadingState.getValue();
            composer.a0(-1044723482);
            boolean firstChanged = composer.g(first);
            Object onChange = composer.P();
            D.EmptySlot empty = D.l_2.a;
            // Rebuilt when composer.g(first) returns true or on an empty slot; otherwise the
            // stored writer is used again.
            if (firstChanged || onChange == empty) {
                onChange = new l0.StateWriter(first, 3);
                composer.updateRememberedValue(onChange);
            }
            kotlin.jvm.functions.Function1 onFirstChange = (kotlin.jvm.functions.Function1) onChange;
            composer.end(false);
            AppStrings strings = this.strings;
            // The first field gets only one lambda, IconComposables 4; the second field passes
            // two, numbers 5 and 6.
            B.OutlinedTextField.outlinedTextField(text, onFirstChange, fillWidth, enabled, false, null, L.ComposableLambdas.composableLambda(composer, -1978560193, new IconComposables(strings, 4)), null, null, null, null, null, null, false, null, null, null, false, 0, 3, null, null, null, composer, 1573248, 805306368, 0, 7864240);
            // This key runs whether or not the second field is shown, so the closing calls after
            // the if are the same on both paths.
            composer.a0(-1044715275);
            if (this.showSecondField) {
                D.MutableState second = this.secondText;
                String secondValue = (String) second.getValue();
                // loading is read again instead of reusing enabled; within one pass both reads
                // come from the same state.
                boolean secondEnabled = !(Boolean) loadingState.getValue();
                composer.a0(-1044711322);
                boolean secondChanged = composer.g(second);
                Object onSecond = composer.P();
                if (secondChanged || onSecond == empty) {
                    onSecond = new l0.StateWriter(second, 4);
                    composer.updateRememberedValue(onSecond);
                }
                kotlin.jvm.functions.Function1 onSecondChange = (kotlin.jvm.functions.Function1) onSecond;
                composer.end(false);
                B.OutlinedTextField.outlinedTextField(secondValue, onSecondChange, fillWidth, secondEnabled, false, null, L.ComposableLambdas.composableLambda(composer, -1851397564, new IconComposables(strings, 5)), L.ComposableLambdas.composableLambda(composer, 501460677, new IconComposables(strings, 6)), null, null, null, null, null, false, null, null, null, false, 0, 2, null, null, null, composer, 14156160, 805306368, 0, 7864112);
            }
            // endFour and the final end(false) must follow both fields so that the fields sit
            // inside the column.
            D.LayoutSteps.endFour(composer, false, false, true, false);
            composer.end(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
