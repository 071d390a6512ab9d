/*
 * Builds a bar of four text buttons for a Compose screen. invoke emits an outer row with a
 * RewriteClickAction button, then nests a second row holding a StateActions handler over
 * expandedState, the onCancel callback and a remembered ValueSubmitAction, labelled by
 * ButtonLabelContent variants 0, 1 and 2. The caller owns the mutable states, and they are read on
 * each non-skipped composition, so the enabled flags follow their current values. Each row node is
 * emitted in the same order: open groups, create the node or call p0(), set the measure policy,
 * locals and key hash, then emit children.
 */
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
    /**
     * Declared as Function2, but the constructor stores a B.EntryRewriteAction here, which invoke
     * casts back when it builds RewriteClickAction.
     */
    public final Function2 scope;
    /**
     * The constructor sets this to true and no parameter feeds it; it only takes part in the
     * change check for the remembered submit handler.
     */
    public final boolean enabled;
    /**
     * Shared disable switch: every button's enabled argument includes the negation of this state's
     * Boolean, which must be non-null or unboxing throws.
     */
    public final D.MutableState busyState;
    public final D.MutableState nameState;
    public final Context context;
    public final AppStrings resources;
    public final D.MutableState valueState;
    public final D.MutableState textState;
    public final D.MutableState expandedState;
    public final Function0 onCancel;
    /**
     * Holds the ValueCallback passed as the last constructor argument; invoke casts it back to
     * ValueCallback for ValueSubmitAction.
     */
    public final Function2 onSave;

    /**
     * Parameters map to fields by position, not by name: for example the sixth argument becomes
     * valueState, the eighth expandedState and the ninth onCancel. super(2) fixes the arity served
     * by invoke(Object, Object).
     */
    public ActionRowContent(B.EntryRewriteAction $it, D.MutableState $isSearchingState, D.MutableState $hasPerformedSearchState, Context context, AppStrings resourceNames, D.MutableState $searchQueryState, D.MutableState $statusTextState, D.MutableState $onSearchTermSelected, Function0 $onSearch, ValueCallback $onClear) {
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
        // obj must be a D.Composer and obj2 a Number carrying the change flags; other types throw
        // ClassCastException.
        D.Composer composer = (D.Composer) obj;
        // 11 is binary 1011. Content is skipped only when the masked flags equal exactly 2 and
        // composer.G() returns true. Flags 2 or 6 take the skipToGroupEnd() path when G() agrees, while 0, 3 or
        // 10 always emit.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.G()) {
            P.ModifierCompanion companion = P.ModifierCompanion.INSTANCE;
            FillElement fillModifier = androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxWidth;
            p.HorizontalArrangement rowArrangement = p.Arrangement.f;
            P.Alignment rowAlignment = P.Alignments.o;
            // Outer row filling the available space
            composer.a0(693286680);
            i0.MeasurePolicy measurePolicy = p.RowMeasurePolicy.rowMeasurePolicy(rowArrangement, rowAlignment, composer);
            composer.a0(-1323940314);
            // This reads the composer.P field, which is distinct from the composer.P() method that
            // is compared against it further down to decide whether the key hash is written again.
            int keyHash = composer.P;
            D.CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            k0.NodeConstructor nodeFactory = k0.ComposeUiNode.Constructor;
            L.ComposableLambdaImpl rowContent = i0.Materializer.materializerOf(fillModifier);
            // Node emission requires composer.a to be a D.d_2; otherwise control falls to
            // D.u_2.E(), and if that returns, throw null raises a NullPointerException.
            if (composer.a instanceof D.d_2) {
                composer.d0();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.p0();
                }
                k0.NodeSetter setMeasurePolicy = k0.ComposeUiNode.SetMeasurePolicy;
                D.u_2.R(composer, setMeasurePolicy, measurePolicy);
                k0.NodeSetter setLocalMap = k0.ComposeUiNode.SetCompositionLocalMap;
                D.u_2.R(composer, setLocalMap, localMap);
                k0.NodeSetter setKeyHash = k0.ComposeUiNode.SetCompositeKeyHash;
                // D.LayoutSteps.setCompositeKeyHash runs only when inserting is set or the value from composer.P() differs from
                // keyHash.
                if (composer.inserting || !Intrinsics.areEqual(composer.P(), Integer.valueOf(keyHash))) {
                    D.LayoutSteps.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                rowContent.invoke(new D.SkippableUpdater(composer), composer, 0);
                composer.a0(2058660585);
                // A new RewriteClickAction is built on every non-skipped composition rather than
                // remembered, capturing the current state objects; its label comes from
                // ButtonLabelLambda variant 0.
                B.Buttons.textButton(new RewriteClickAction((B.EntryRewriteAction) scope, busyState, nameState, context, resources, valueState, textState), null, !((Boolean) busyState.getValue()).booleanValue(), null, null, null, null, null, null, L.ComposableLambdas.composableLambda(composer, 711890995, new ButtonLabelLambda(0, busyState, resources)), composer, 805306368, 506);
                // Inner row holding the remaining buttons
                composer.a0(693286680);
                i0.MeasurePolicy innerMeasurePolicy = p.RowMeasurePolicy.rowMeasurePolicy(p.Arrangement.a, P.Alignments.n, composer);
                composer.a0(-1323940314);
                int innerKeyHash = composer.P;
                D.CompositionLocalMap innerLocalMap = composer.currentCompositionLocalMap();
                // The inner row is materialized from the plain companion modifier, not from
                // FillWholeMaxWidth like the outer row.
                L.ComposableLambdaImpl innerRowContent = i0.Materializer.materializerOf(companion);
                if (composer.a instanceof D.d_2) {
                    composer.d0();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    D.u_2.R(composer, setMeasurePolicy, innerMeasurePolicy);
                    D.u_2.R(composer, setLocalMap, innerLocalMap);
                    if (composer.inserting || !Intrinsics.areEqual(composer.P(), Integer.valueOf(innerKeyHash))) {
                        D.LayoutSteps.setCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
                    }
                    D.LayoutSteps.applyModifierAndStartContent(0, innerRowContent, new D.SkippableUpdater(composer), composer, 2058660585);
                    // Each keyed a0 call here is followed by composer.end(false) once the cached
                    // value is settled; keep the pair around the lookup.
                    composer.a0(210406288);
                    D.MutableState expanded = expandedState;
                    boolean changed = composer.g(expanded);
                    Object value = composer.P();
                    D.EmptySlot empty = D.l_2.a;
                    // The first composition finds the D.l_2.a sentinel and builds the handler;
                    // later ones reuse the stored instance until composer.g reports that
                    // expandedState changed.
                    if (changed || value == empty) {
                        value = new StateActions(expanded, 2);
                        composer.updateRememberedValue(value);
                    }
                    composer.end(false);
                    // ButtonLabelContent variant 0 renders labels.labelA; enabled depends only on
                    // busyState.
                    B.Buttons.textButton((Function0) value, null, !((Boolean) busyState.getValue()).booleanValue(), null, null, null, null, null, null, L.ComposableLambdas.composableLambda(composer, -1790961, new ButtonLabelContent(resources, 0)), composer, 805306368, 506);
                    // onCancel is passed straight through without remembering; ButtonLabelContent
                    // variant 1 renders labelB.
                    B.Buttons.textButton(onCancel, null, !((Boolean) busyState.getValue()).booleanValue(), null, null, null, null, null, null, L.ComposableLambdas.composableLambda(composer, 414889080, new ButtonLabelContent(resources, 1)), composer, 805306368, 506);
                    composer.a0(210417321);
                    Function2 submit = onSave;
                    D.MutableState currentText = textState;
                    // Non-short-circuit | makes all four composer.g/h calls run on every pass;
                    // with || the later checks would be skipped once an earlier one returned true.
                    boolean changed2 = composer.g(submit) | composer.g(currentText) | composer.h(enabled) | composer.g(nameState);
                    Object value2 = composer.P();
                    if (changed2 || value2 == empty) {
                        // On click the handler passes textState's value as the first argument and
                        // nameState's value as the second.
                        value2 = new ValueSubmitAction((ValueCallback) submit, currentText, nameState);
                        composer.updateRememberedValue(value2);
                    }
                    composer.end(false);
                    // Enabled only when kotlin.text.StringsKt.isBlank returns false for the current text and busyState
                    // is false.
                    B.Buttons.textButton((Function0) value2, null, (!kotlin.text.StringsKt.isBlank((String) textState.getValue())) && !((Boolean) busyState.getValue()).booleanValue(), null, null, null, null, null, null, L.ComposableLambdas.composableLambda(composer, 2091912407, new ButtonLabelContent(resources, 2)), composer, 805306368, 506);
                    // Called once for each of the two rows opened above, matching their a0 group
                    // openings.
                    D.LayoutSteps.endFour(composer, false, true, false, false);
                    D.LayoutSteps.endFour(composer, false, true, false, false);
                    return Unit.INSTANCE;
                }
                D.u_2.E();
                throw null;
            }
            D.u_2.E();
            throw null;
        } else {
            // On this path no state is read and no button is built.
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }
}
