/*
 * Builds the body of a card as a column padded by 16 that holds a row and, below it, an optional
 * block. The row holds a weighted column and a switch wired to onCheckedChange. The weighted
 * column shows a title and a description, both picked from strings by checked. When checked, the
 * block adds a spacer and a G1.f_2.q call fed strings, savedTime, savedText and the current
 * timeState value. Each of the three layout nodes is emitted inline through the same group, node
 * and setter steps, and endFour calls close them after their children.
 */
package app.diary.ui;

import app.i18n.AppStrings;

import B.Switch;
import B.Text;
import B.Typography;
import B.LocalTypography;

import D.State;
import D.StaticCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountCard extends Lambda implements Function3 {
    public final boolean checked;
    public final AppStrings strings;
    public final Long savedTime;
    public final String savedText;
    public final Function1 onCheckedChange;
    /**
     * Must hold a Number, read with longValue(); it is read only inside the checked branch, so an
     * unchecked card never reads it.
     */
    public final State timeState;

    public AccountCard(boolean checked, AppStrings strings, Long savedTime, String savedText, Function1 onCheckedChange, D.MutableState timeState) {
        // Arity 3 matches invoke's scope, composer and change-flag arguments.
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
        p.ColumnScope cardScope = (p.ColumnScope) scopeArg;
        D.Composer composer = (D.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Throws before any composition work if the card scope is null.
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Masking with 0x51 and getting 16 is the unchanged-parameters pattern. Only then, and
        // only if G() agrees, is the whole body skipped through skipToGroupEnd().
        if ((changed & 0x51) == 16 && composer.G()) {
            composer.skipToGroupEnd();
        } else {
            // Column > Row > weighted Column, emitted inline.
            P.ModifierCompanion modifier = P.ModifierCompanion.INSTANCE;
            // Only the outer column gets the 16 padding; the row below is given the bare modifier.
            P.Modifier paddedModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingAll(modifier, 16);
            composer.a0(-483455358);
            p.VerticalArrangement topArrangement = p.Arrangement.c;
            i0.MeasurePolicy columnPolicy = p.ColumnMeasurePolicy.columnMeasurePolicy(topArrangement, composer);
            composer.a0(-1323940314);
            // The hash is read before the node step so the guarded setter below can compare it
            // with what P() returns.
            int columnHash = composer.P;
            D.CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            k0.ComposeUiNodeCompanion.INSTANCE.getClass();
            k0.NodeConstructor nodeFactory = k0.ComposeUiNode.Constructor;
            L.ComposableLambdaImpl columnContent = i0.Materializer.materializerOf(paddedModifier);
            // Computed once here and reused for the row and text-column checks as well.
            boolean hasApplier = composer.a instanceof D.d_2;
            if (!hasApplier) {
                D.u_2.E();
                throw null;
            }
            composer.d0();
            // A node is built from nodeFactory only while the composer is inserting; otherwise
            // p0() runs in its place.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.p0();
            }
            k0.NodeSetter setMeasurePolicy = k0.ComposeUiNode.SetMeasurePolicy;
            // Measure policy and locals go through D.u_2.R on every pass, unlike the composite key
            // hash, which is guarded.
            D.u_2.R(composer, setMeasurePolicy, columnPolicy);
            k0.NodeSetter setLocals = k0.ComposeUiNode.SetCompositionLocalMap;
            D.u_2.R(composer, setLocals, columnLocals);
            k0.NodeSetter setHash = k0.ComposeUiNode.SetCompositeKeyHash;
            // The hash setter runs on insertion, or when P() no longer equals columnHash; a
            // recomposition whose stored value matches skips the write.
            if (composer.inserting || !Intrinsics.areEqual(composer.P(), columnHash)) {
                D.LayoutSteps.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }
            D.LayoutSteps.applyModifierAndStartContent(0, columnContent, new D.SkippableUpdater(composer), composer, 2058660585);
            P.Alignment verticalAlignment = P.Alignments.o;
            composer.a0(693286680);
            i0.MeasurePolicy rowPolicy = p.RowMeasurePolicy.rowMeasurePolicy(p.Arrangement.a, verticalAlignment, composer);
            composer.a0(-1323940314);
            int rowHash = composer.P;
            D.CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            L.ComposableLambdaImpl rowContent = i0.Materializer.materializerOf(modifier);
            if (!hasApplier) {
                D.u_2.E();
                throw null;
            }
            composer.d0();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.p0();
            }
            D.u_2.R(composer, setMeasurePolicy, rowPolicy);
            D.u_2.R(composer, setLocals, rowLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.P(), rowHash)) {
                D.LayoutSteps.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }
            // Unlike the two columns, the row calls its materialized content directly with change
            // flags 0, then passes 2058660585 to a0 separately.
            rowContent.invoke(new D.SkippableUpdater(composer), composer, Integer.valueOf(0));
            composer.a0(2058660585);
            P.Modifier weightedModifier = p.RowScope.a();
            composer.a0(-483455358);
            i0.MeasurePolicy textColumnPolicy = p.ColumnMeasurePolicy.columnMeasurePolicy(topArrangement, composer);
            composer.a0(-1323940314);
            int textColumnHash = composer.P;
            D.CompositionLocalMap textColumnLocals = composer.currentCompositionLocalMap();
            L.ComposableLambdaImpl textColumnContent = i0.Materializer.materializerOf(weightedModifier);
            if (!hasApplier) {
                D.u_2.E();
                throw null;
            }
            composer.d0();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.p0();
            }
            D.u_2.R(composer, setMeasurePolicy, textColumnPolicy);
            D.u_2.R(composer, setLocals, textColumnLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.P(), textColumnHash)) {
                D.LayoutSteps.setCompositeKeyHash(textColumnHash, composer, textColumnHash, setHash);
            }
            D.LayoutSteps.applyModifierAndStartContent(0, textColumnContent, new D.SkippableUpdater(composer), composer, 2058660585);
            boolean checked = this.checked;
            AppStrings strings = this.strings;
            // Title and description are both chosen from the same captured checked value, so they
            // always describe the same state.
            String title = checked ? strings.enabledTitle : strings.disabledTitle;
            StaticCompositionLocal typographyLocal = LocalTypography.INSTANCE;
            // In the last argument each set bit leaves that parameter at its default; 65534 clears
            // only bit 0, so just the text argument is taken as given.
            Text.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).h, composer,
                    0, 0, 65534);
            d0.Spacer.spacer(composer, androidx.compose.foundation.layout.SizeModifiers.height(modifier, 4));
            String description;
            if (checked) {
                description = strings.enabledDescription;
            } else {
                description = strings.disabledDescription;
            }
            s0.TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).k;
            // Only the description passes an explicit color; 65530 clears bit 2 as well as bit 0,
            // so that color is used instead of the default.
            Text.text(description, null, ((B.ColorScheme) composer.consume(B.LocalColorScheme.INSTANCE)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    bodyStyle, composer, 0, 0, 65530);
            D.LayoutSteps.endFour(composer, false, true, false, false);
            // The switch only reports toggles through onCheckedChange; checked is final here, so a
            // new value reaches the card only through a new instance.
            Switch.a(checked, this.onCheckedChange, null, null, false, null, null, composer, 0);
            D.LayoutSteps.endFour(composer, false, true, false, false);
            // The checked-only block sits between this a0 call and the endFour after it, so this
            // group is opened even when checked is false and the block is empty.
            composer.a0(1346039122);
            if (checked) {
                d0.Spacer.spacer(composer, androidx.compose.foundation.layout.SizeModifiers.height(modifier, 10));
                long time = ((Number) timeState.getValue()).longValue();
                // savedTime is a boxed Long and may be null; it is passed on with savedText and
                // the unboxed time as given.
                String text = savedText;
                G1.f_2.q(strings, savedTime, text, time, composer, 8);
            }
            D.LayoutSteps.endFour(composer, false, false, true, false);
            composer.end(false);
        }
        // Both the skipping path and the full path return Unit.
        return Unit.INSTANCE;
    }
}
