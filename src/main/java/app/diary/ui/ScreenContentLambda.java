/*
 * Renders one of four composable bodies, picked by the section fixed at construction, each called
 * with a receiver, a composer and a change mask. Sections 0 and 2 build a scrolling column inside
 * the receiver's padding insets: 0 holds a title, four body paragraphs and two full-width buttons,
 * and 2 holds a description and the entry list. Section 1 builds a rounded search bar around a
 * caller-supplied field lambda, with a search icon, a hint while the query is empty and a clear
 * icon otherwise. Any other section fills a button's row scope with either a progress spinner or a
 * text label, depending on two boolean states. Both vector icons are built on first use and cached
 * in static holders.
 */
package app.diary.ui;

import material.Buttons;
import material.ColorPalette;
import material.ColorsLocal;
import material.IconView;
import material.ProgressIndicator;
import material.TextKt;
import material.ThemeTypography;
import material.TypographyLocal;

import core.BooleanState;
import core.ComposeHelpers;
import core.ComposeRuntime;
import core.LocalMap;
import core.NodeApplier;
import core.PathBuilder;
import core.SkippableUpdate;
import core.SlotMarker;
import core.StringKey;
import core.UiComposer;
import core.ValueState;

import androidx.compose.foundation.layout.FillElement;

import color.Colors;
import color.RectShape;
import color.SolidFill;
import compose.GroupLambda;
import compose.GroupLambdas;
import ext.ScrollSupport;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import graphics.Graphics;
import icons.IconHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import layout.Arrangements;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.Insets;
import layout.LayoutArrangement;
import layout.RowLayout;
import layout.RowScopeLayout;
import layout.SpacedArrangement;
import lists.EntryList;
import measure.LayoutPolicy;
import measure.LayoutSupport;
import node.BoundCallback;
import node.NodeConstructor;
import node.NodeSetter;
import node.NodeSetters;
import node.UiNode;
import shape.RoundedShapes;
import spacing.Spacers;
import text.TextAppearance;
import ui.Alignments;
import ui.BoxAlignment;
import ui.EmptyModifier;
import ui.UiModifier;
import ui.VerticalAlignment;
import kotlin.Unit;
import vector.RelativeVerticalLine;
import vector.VectorBuilder;
import vector.VectorDefaults;
import vector.VectorImage;

import java.util.ArrayList;
import java.util.List;

import app.i18n.AppStrings;

/**
 * Three-argument composable body. The section selects the content: 0 is an info column with two
 * buttons, 1 is a search field row, 2 is an entry list column, and any other value is button
 * content. The meaning of primary and secondary depends on the section: for 0, two Function0 click
 * handlers; for 1, the query String and a Function1 change handler; for 2, a DiaryViewModel and a
 * ValueState holding a List; otherwise, two BooleanState flags.
 */
public final class ScreenContentLambda extends Lambda implements Function3 {
    /**
     * Chooses the branch in invoke: 0, 1 and 2 each have a case, and every other value, negative
     * ones included, reaches the default button-content case.
     */
    public final int section;
    /**
     * Typed Object and cast only inside invoke, so a value of the wrong type throws
     * ClassCastException when its section first renders, not at construction.
     */
    public final Object primary;
    /**
     * Source of every title, paragraph, hint, label and content description these bodies show.
     */
    public final AppStrings strings;
    /**
     * Like primary, cast per section inside invoke, so a type mismatch surfaces only at render
     * time.
     */
    public final Object secondary;

    /**
     * Fixes the section to 1, so the query and change handler land in the slots that case 1 casts
     * to String and Function1.
     */
    public ScreenContentLambda(String query, AppStrings strings, Function1 onQueryChange) {
        super(3);
        this.section = 1;
        this.primary = query;
        this.strings = strings;
        this.secondary = onQueryChange;
    }

    /**
     * General constructor with no type checks; the caller must pair section with primary and
     * secondary of the types the matching case casts to.
     */
    public ScreenContentLambda(AppStrings strings, Object primary, Object secondary, int section) {
        super(3);
        this.section = section;
        this.strings = strings;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object receiverArg, Object composerArg, Object changedArg) {
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        AppStrings strings = this.strings;
        // Value ORed into the mask when the padding argument did not change, the same value case 0
        // writes as the literal 2.
        int unchanged = 2;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (this.section) {
            case 0:
                {
                    Insets padding = (Insets) receiverArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    // When the caller left the receiver's bits (0xe) empty, they are filled with 4
                    // if padding changed and 2 if not. The branch skips only if the masked result
                    // is 18 and the composer allows skipping: changed 16 with unchanged padding
                    // gives 18 and skips, while changed padding gives 20, and 20 & 0x5b is 16, so
                    // it recomposes.
                    if ((((changed & 0xe) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x5b) == 18 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The same width modifier feeds the column chain and both buttons, so each
                        // button stretches to the column's width.
                        FillElement fillWidth = androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxWidth;
                        // Order matters: fill width, then the scaffold insets, then vertical
                        // scroll with remembered state, then 20 padding inside the scrolled area;
                        // reordering changes which region scrolls and where the padding sits.
                        UiModifier columnModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingAll(ScrollSupport.verticalScroll(androidx.compose.foundation.layout.PaddingModifiers.padding(fillWidth,
                                padding), ScrollSupport.rememberScroll(composer)), 20);
                        LayoutArrangement arrangement = Arrangements.start;
                        SpacedArrangement spacing = new SpacedArrangement(16);
                        // The groups opened here and the node started below stay open for the
                        // column's children and are closed together by endContent at the end of
                        // this branch.
                        composer.startGroup(-483455358);
                        LayoutPolicy policy = ColumnLayout.measurePolicy(spacing, composer);
                        composer.startGroup(-1323940314);
                        int keyHash = composer.compoundKeyHash;
                        LocalMap locals = composer.currentLocals();
                        UiNode.companion.getClass();
                        NodeConstructor factory = NodeSetters.nodeConstructor;
                        GroupLambda content = LayoutSupport.materialize(columnModifier);
                        // If invalidApplier returns instead of throwing, throw null raises a
                        // NullPointerException, so composition never continues with a foreign
                        // applier.
                        if (!(composer.applier instanceof NodeApplier)) {
                            ComposeRuntime.invalidApplier();
                            throw null;
                        }
                        composer.startNode();
                        // On first composition a new layout node is created with the factory; on
                        // recomposition the existing node in this slot is reused.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeRuntime.update(composer, NodeSetters.setMeasurePolicy, policy);
                        ComposeRuntime.update(composer, NodeSetters.setLocals, locals);
                        NodeSetter setKeyHash = NodeSetters.setKeyHash;
                        // The key hash is written only while inserting or when the remembered
                        // value differs, so unchanged recompositions skip the write.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        // Everything emitted from here until endContent becomes a child of this
                        // column, in emission order.
                        ComposeHelpers.startContent(0, content, new SkippableUpdate(composer), composer, 2058660585);
                        String title = strings.consentTitle;
                        // Typography comes from the composition local each time: headline for the
                        // title and body for each of the four paragraphs.
                        StringKey typographyKey = TypographyLocal.local;
                        TextKt.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((ThemeTypography) composer.consume(typographyKey)).headline, composer, 0, 0, 65534);
                        TextAppearance bodyStyle = ((ThemeTypography) composer.consume(typographyKey)).body;
                        TextKt.text(strings.backgroundNote1, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                                0, 0, 65534);
                        TextAppearance bodyStyle2 = ((ThemeTypography) composer.consume(typographyKey)).body;
                        TextKt.text(strings.backgroundNote2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle2, composer,
                                0, 0, 65534);
                        TextAppearance bodyStyle3 = ((ThemeTypography) composer.consume(typographyKey)).body;
                        TextKt.text(strings.backgroundNote3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle3, composer,
                                0, 0, 65534);
                        TextAppearance bodyStyle4 = ((ThemeTypography) composer.consume(typographyKey)).body;
                        TextKt.text(strings.backgroundNote4, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle4, composer,
                                0, 0, 65534);
                        // Each button label is a group lambda with its own constant key, built
                        // from the same strings, so the two labels keep separate slots across
                        // recompositions.
                        GroupLambda firstLabel = GroupLambdas.create(composer, 655476292, new ButtonLabelContent(strings, 5));
                        // primary must be a Function0 and is used as the first button's click handler.
                        // secondary, on the next button, must be a Function0 as well.
                        Buttons.primaryButton((Function0) primary, fillWidth, false, null, null, null, null, null, null, firstLabel, composer, 805306416, 508);
                        GroupLambda secondLabel = GroupLambdas.create(composer, 1022819458, new ButtonLabelContent(strings, 6));
                        Buttons.secondaryButton((Function0) secondary, fillWidth, false, null, null, null, null, null, null, secondLabel, composer, 805306416, 508);
                        // Closes the column's content, node and groups opened above; new children
                        // must be emitted before this call.
                        ComposeHelpers.endContent(composer, false, true, false, false);
                    }
                    return unit;
                }
            case 1:
                {
                    // The field composable placed inside the bar's box; it is invoked below after
                    // the hint text.
                    Function2 inner = (Function2) receiverArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(inner, "inner");
                    // A lambda receiver is compared by instance rather than by equality, giving 4
                    // for a new instance and 2 for the same one.
                    if ((changed & 0xe) == 0) {
                        changed |= composer.changedInstance(inner) ? 4 : 2;
                    }
                    // Skips only when the masked flags equal 18 and skipping is allowed; for
                    // example changed 16 plus an unchanged field gives 18 and skips, while a new
                    // field instance gives 20, which masks to 16 and recomposes.
                    if ((changed & 0x5b) == 18 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Clipping to the rounded shape comes before the background, so the
                        // translucent background is drawn with the same 20 rounded corners.
                        UiModifier clipped = Graphics.clip(androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxSize, RoundedShapes.rounded(20));
                        StringKey colorsKey = ColorsLocal.local;
                        // The bar's background is the palette background color at 0.6 alpha.
                        UiModifier rowModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingWithDefaults(androidx.compose.foundation.BackgroundAndClickable.background(clipped,
                                Colors.withAlpha(0.6F, ((ColorPalette) composer.consume(colorsKey)).background), RectShape.INSTANCE), 12, 0.0F, 4, 0.0F, 10);
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        composer.startGroup(693286680);
                        // The row lays out from the start and centers each child vertically, so
                        // the icon, the box and the clear icon share a center line.
                        LayoutPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer);
                        composer.startGroup(-1323940314);
                        int keyHash = composer.compoundKeyHash;
                        LocalMap locals = composer.currentLocals();
                        UiNode.companion.getClass();
                        NodeConstructor factory = NodeSetters.nodeConstructor;
                        GroupLambda rowContent = LayoutSupport.materialize(rowModifier);
                        // Computed once and reused for the nested box's node below, because both
                        // nodes are emitted into the same composer.
                        boolean validApplier = composer.applier instanceof NodeApplier;
                        if (!validApplier) {
                            ComposeRuntime.invalidApplier();
                            throw null;
                        }
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
                        ComposeRuntime.update(composer, setPolicy, rowPolicy);
                        NodeSetter setLocals = NodeSetters.setLocals;
                        ComposeRuntime.update(composer, setLocals, locals);
                        NodeSetter setKeyHash = NodeSetters.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposeHelpers.startContent(0, rowContent, new SkippableUpdate(composer), composer, 2058660585);
                        // Cached in a static field, so the path below runs only the first time any
                        // search bar composes.
                        VectorImage searchIcon = Graphics.searchIcon;
                        if (searchIcon == null) {
                            VectorBuilder builder = new VectorBuilder("Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidFill fill = new SolidFill(Colors.BLACK);
                            PathBuilder path = new PathBuilder(1);
                            path.moveTo(15.5F, 14.0F);
                            path.horizontalLineToRelative(-0.79F);
                            path.lineToRelative(-0.28F, -0.27F);
                            path.curveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                            path.curveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                            path.reflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F);
                            path.reflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F);
                            path.curveToRelative(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                            path.lineToRelative(0.27F, 0.28F);
                            // The vertical segment is appended straight onto the builder's node
                            // list between builder calls, so its position in that list is where it
                            // falls in the outline.
                            ArrayList nodes = path.nodes;
                            nodes.add(new RelativeVerticalLine(0.79F));
                            path.lineToRelative(5.0F, 4.99F);
                            path.lineTo(20.49F, 19.0F);
                            path.lineToRelative(-4.99F, -5.0F);
                            path.close();
                            path.moveTo(9.5F, 14.0F);
                            path.curveTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
                            path.reflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F);
                            path.reflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F);
                            path.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F);
                            path.close();
                            VectorBuilder.addPath(builder, nodes, fill);
                            // Stores the built image in the static cache and uses it for this
                            // composition in one step.
                            searchIcon = Graphics.searchIcon = builder.build();
                        }
                        // Drawn at size 18 and tinted with the palette content color; the null
                        // content description leaves it without a spoken label.
                        IconView.icon(searchIcon, null, androidx.compose.foundation.layout.SizeModifiers.size(modifier, 18), ((ColorPalette) composer.consume(colorsKey)).content, composer,
                                432, 0);
                        // Fixed 8 gap between the search icon and the field box.
                        Spacers.spacer(composer, androidx.compose.foundation.layout.SizeModifiers.width(modifier, 8));
                        UiModifier boxModifier = RowScopeLayout.weightFill();
                        BoxAlignment topStart = Alignments.topStart;
                        // A box aligned top-start holds the hint text and the field lambda, both
                        // emitted into the same box node.
                        composer.startGroup(733328855);
                        LayoutPolicy boxPolicy = BoxLayout.measurePolicy(topStart, false, composer);
                        composer.startGroup(-1323940314);
                        int boxKeyHash = composer.compoundKeyHash;
                        LocalMap boxLocals = composer.currentLocals();
                        GroupLambda boxContent = LayoutSupport.materialize(boxModifier);
                        if (!validApplier) {
                            ComposeRuntime.invalidApplier();
                            throw null;
                        }
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeRuntime.update(composer, setPolicy, boxPolicy);
                        ComposeRuntime.update(composer, setLocals, boxLocals);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                            ComposeHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        ComposeHelpers.startContent(0, boxContent, new SkippableUpdate(composer), composer, 2058660585);
                        composer.startGroup(-1026425837);
                        // A primary that is not a String throws ClassCastException here.
                        String query = (String) primary;
                        // The hint is only shown while the query is empty.
                        if (query.length() == 0) {
                            String hint = strings.searchHint;
                            TextAppearance bodyStyle = ((ThemeTypography) composer.consume(TypographyLocal.local)).body;
                            TextKt.text(hint, null, Colors.withAlpha(0.6F, ((ColorPalette) composer.consume(colorsKey)).content), 0L, null, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                        }
                        // Closes the hint group, so showing or hiding the hint changes only that
                        // group and leaves the field's slots in place.
                        composer.end(false);
                        // Passes only the receiver's own change bits: with changed 20 the field
                        // receives 20 & 0xe, which is 4, meaning its instance changed.
                        inner.invoke(composer, changed & 0xe);
                        // These four end calls unwind the groups and node the box opened, in
                        // reverse order; anything meant to sit inside the box has to be emitted
                        // before them.
                        composer.end(false);
                        composer.end(true);
                        composer.end(false);
                        composer.end(false);
                        // Wraps the clear icon in its own group, so it can appear or disappear
                        // without shifting the slots of what follows.
                        composer.startGroup(1119248103);
                        // The opposite test to the hint's, so for any query exactly one of the
                        // hint and the clear icon shows.
                        if (query.length() > 0) {
                            VectorImage closeIcon = IconHolder.closeIcon;
                            // Built on first use and kept in IconHolder.closeIcon, so later
                            // compositions reuse the same image.
                            if (closeIcon == null) {
                                VectorBuilder builder = new VectorBuilder("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = VectorDefaults.defaultFillType;
                                SolidFill fill = new SolidFill(Colors.BLACK);
                                PathBuilder path = new PathBuilder(1);
                                path.moveTo(19.0F, 6.41F);
                                path.lineTo(17.59F, 5.0F);
                                path.lineTo(12.0F, 10.59F);
                                path.lineTo(6.41F, 5.0F);
                                path.lineTo(5.0F, 6.41F);
                                path.lineTo(10.59F, 12.0F);
                                path.lineTo(5.0F, 17.59F);
                                path.lineTo(6.41F, 19.0F);
                                path.lineTo(12.0F, 13.41F);
                                path.lineTo(17.59F, 19.0F);
                                path.lineTo(19.0F, 17.59F);
                                path.lineTo(13.41F, 12.0F);
                                path.close();
                                VectorBuilder.addPath(builder, path.nodes, fill);
                                closeIcon = builder.build();
                                IconHolder.closeIcon = closeIcon;
                            }
                            String clearLabel = strings.clearSearch;
                            // A 32 square clipped with corner radius 16, half its side, so the
                            // touch target is a circle.
                            UiModifier closeModifier = Graphics.clip(androidx.compose.foundation.layout.SizeModifiers.size(modifier, 32), RoundedShapes.rounded(16));
                            composer.startGroup(1119259260);
                            // A secondary that is not a Function1 throws ClassCastException here.
                            Function1 onQueryChange = (Function1) secondary;
                            boolean callbackChanged = composer.changed(onQueryChange);
                            Object remembered = composer.rememberedValue();
                            // The click wrapper is rebuilt only when the change handler differs or
                            // no value is stored yet; otherwise the same instance is reused, so
                            // the clickable modifier sees a stable callback.
                            if (callbackChanged || remembered == SlotMarker.EMPTY) {
                                remembered = new BoundCallback(1, onQueryChange);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClear = (Function0) remembered;
                            composer.end(false);
                            // Padding comes after clickable, so the whole 32 circle stays
                            // clickable while the icon gets 32 − 2·7 = 18, the same size as the
                            // search icon.
                            IconView.icon(closeIcon, clearLabel,
                                    androidx.compose.foundation.layout.PaddingModifiers.paddingAll(androidx.compose.foundation.BackgroundAndClickable.clickable(closeModifier, onClear),
                                    7), ((ColorPalette) composer.consume(colorsKey)).content, composer, 0, 0);
                        }
                        // Closes the row's content, node and groups opened at the start of this
                        // branch.
                        ComposeHelpers.endContent(composer, false, false, true, false);
                        composer.end(false);
                    }
                    return unit;
                }
            case 2:
                {
                    // Scaffold insets that the column applies as padding before it scrolls.
                    Insets padding = (Insets) receiverArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    // Same skip test as case 0: changed 16 with unchanged padding gives 18 and
                    // skips, and changed padding gives 20, which masks to 16 and recomposes.
                    if ((((changed & 0xe) == 0 ? changed | (composer.changed(padding) ? 4 : unchanged) : changed) & 0x5b) == 18 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same modifier chain as case 0: fill width, insets, vertical scroll, then
                        // 20 padding inside the scroll.
                        UiModifier columnModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingAll(ScrollSupport.verticalScroll(androidx.compose.foundation.layout.PaddingModifiers.padding(androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxWidth,
                                padding), ScrollSupport.rememberScroll(composer)), 20);
                        LayoutArrangement arrangement = Arrangements.start;
                        SpacedArrangement spacing = new SpacedArrangement(16);
                        composer.startGroup(-483455358);
                        LayoutPolicy policy = ColumnLayout.measurePolicy(spacing, composer);
                        composer.startGroup(-1323940314);
                        int keyHash = composer.compoundKeyHash;
                        LocalMap locals = composer.currentLocals();
                        UiNode.companion.getClass();
                        NodeConstructor factory = NodeSetters.nodeConstructor;
                        GroupLambda content = LayoutSupport.materialize(columnModifier);
                        if (!(composer.applier instanceof NodeApplier)) {
                            ComposeRuntime.invalidApplier();
                            throw null;
                        }
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeRuntime.update(composer, NodeSetters.setMeasurePolicy, policy);
                        ComposeRuntime.update(composer, NodeSetters.setLocals, locals);
                        NodeSetter setKeyHash = NodeSetters.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposeHelpers.startContent(0, content, new SkippableUpdate(composer), composer, 2058660585);
                        TextKt.text(strings.placesDescription, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((ThemeTypography) composer.consume(TypographyLocal.local)).body, composer, 0, 0, 65534);
                        // Reads the list out of the state holder each time this branch runs; a
                        // secondary that is not a ValueState, or a value that is not a List,
                        // throws ClassCastException.
                        List entries = (List) ((ValueState) secondary).getValue();
                        // The view model, the current entries and the shared strings go to the
                        // entry list, which is emitted as a column child below the description.
                        EntryList.show((DiaryViewModel) primary, entries, strings, composer, 584);
                        ComposeHelpers.endContent(composer, false, true, false, false);
                    }
                    return unit;
                }
            default:
                {
                    // The button's row scope receiver is only null-checked and is not otherwise
                    // used.
                    RowScopeLayout buttonScope = (RowScopeLayout) receiverArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                    // With the receiver unused, only bits 0x51 count: changed 16 masks to 16 and
                    // skips if allowed, while changed 17 masks to 17 and recomposes.
                    if ((changed & 0x51) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else if ((Boolean) ((BooleanState) primary).getValue() && !(Boolean) ((BooleanState) secondary).getValue()) {
                        // The spinner and the label use different group keys, so switching between
                        // them replaces the group content instead of reusing its slots.
                        composer.startGroup(-557443530);
                        // A 16-high circular indicator, sized to sit inside the button in place of
                        // the label.
                        ProgressIndicator.circular(androidx.compose.foundation.layout.SizeModifiers.height(modifier, 16), 0L, 2, 0L, 0, composer, 390);
                        composer.end(false);
                    } else {
                        composer.startGroup(-557320150);
                        // The label uses the default text style from the button's content, since
                        // no style is passed.
                        TextKt.text(strings.sendCodeLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                        composer.end(false);
                    }
                    return unit;
                }
        }
    }
}
