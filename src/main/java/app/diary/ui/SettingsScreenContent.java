/*
 * Renders the body of a settings screen into a composition and returns Unit. The caller supplies
 * the content padding, a ComposeScope and a change bitmask. The body builds one vertically
 * scrolling column of sections: tracking status, background sending, connection, language, home
 * location, places, visit detection sliders, place recognition, a check action, data, about, and
 * storage with two confirmation buttons. Every value comes from the state fields and is read on
 * each pass that isn't skipped. Clicks and slider moves go to the view model, launchers, coroutine
 * scope or confirmation flags held in the fields. The scope matches groups and nodes by position,
 * so every startGroup, startNode and remembered-value read must stay balanced and in the same
 * order on each pass.
 */
package app.diary.ui;

import activity.ActionCallback;

import actions.WritingTestLambda;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.i18n.AppStrings;

import arrange.Arrangements;
import arrange.Columns;
import arrange.FixedPadding;
import arrange.HorizontalArrangement;
import arrange.Padding;
import arrange.RowScopes;
import arrange.Rows;
import arrange.SpacedBy;
import arrange.VerticalArrangement;

import kotlin.Unit;
import kotlin.Pair;

import callbacks.TrackingOrHomeAction;

import kotlin.jvm.functions.Function0;

import com.cyreren.app.data.HomeLocation;

import composable.ComposableBlock;
import composable.ComposableBlocks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import handlers.TrackingSwitchHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import material.ButtonColorSet;
import material.ButtonStyles;
import material.Sliders;
import material.Switches;
import material.Texts;
import material.Widgets;

import measure.Layouts;
import measure.MeasureRule;

import node.NodeConstructor;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

import runtime.ComposeHelpers;
import runtime.ComposeScope;
import runtime.Composables;
import runtime.EmptyMarker;
import runtime.LocalsMap;
import runtime.NodeApplier;
import runtime.ReadableState;
import runtime.ShareDiagnosticsClick;
import runtime.SlotDefaults;
import runtime.SnapshotState;
import runtime.UpdaterScope;

import screens.HomeScreenKt;

import kotlinx.coroutines.CoroutineScope;

import scroll.ScrollHelpers;

import setters.StateSetter;

import styles.TextStyleSpec;


import ui.Alignments;
import ui.ModifierRoot;
import ui.UiModifier;
import ui.VerticalAlignment;

import java.util.Arrays;
import java.util.List;

/**
 * A three-argument function object whose invoke draws the settings content. The arity 3 given to
 * super matches invoke's padding, scope and change-flags parameters.
 */
public final class SettingsScreenContent extends Lambda implements Function3 {
    public final AppStrings strings;
    public final kotlin.jvm.functions.Function0 startTracking;
    public final kotlin.jvm.functions.Function0 stopTracking;
    public final kotlin.jvm.functions.Function0 onConnect;
    public final kotlin.jvm.functions.Function0 onManagePlaces;
    /**
     * Read with getValue inside invoke to choose the tracking switch position. trackingSince and
     * trackingDetail are read alongside it and passed on to trackingStatus.
     */
    public final ReadableState trackingActive;
    public final ReadableState trackingSince;
    public final ReadableState trackingDetail;
    /**
     * Drives the background-sending switch. It is also handed to WritingTestLambda, so the check
     * action can consult it.
     */
    public final ReadableState backgroundEnabled;
    public final DiaryViewModel viewModel;
    /**
     * When true, the connection section shows the signed-in name and an outlined button. Otherwise
     * it shows a hint and a button that runs onConnect. The value is also passed to the check
     * action.
     */
    public final ReadableState connected;
    public final ReadableState connectedName;
    public final Context context;
    public final ReadableState selectedLanguage;
    /**
     * Nullable home location. A null value shows strings.homeNotSet and hides the second home
     * button.
     */
    public final ReadableState homeLocation;
    public final ReadableState places;
    /**
     * Slider value in the 3 to 30 range, stored as a float. It is displayed truncated to int and
     * written back through a remembered StateSetter.
     */
    public final SnapshotState primaryThreshold;
    /**
     * Slider value in the 1 to 15 range. It follows the same read, truncate and write path as
     * primaryThreshold.
     */
    public final SnapshotState secondaryThreshold;
    public final ReadableState syncError;
    /**
     * While true, the check button is disabled and its label lambda receives this state.
     * WritingTestLambda also gets it, so the action can toggle it.
     */
    public final SnapshotState checkRunning;
    /**
     * Holds a nullable Pair of success flag and message for the last check. When it is null,
     * checkError takes over the message line.
     */
    public final SnapshotState checkResult;
    public final ReadableState checkError;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ActionCallback exportLauncher;
    public final ActionCallback importLauncher;
    /**
     * Flags flipped by the remembered StateActions of the two error-colored buttons at the end of
     * the storage section.
     */
    public final SnapshotState showFirstConfirm;
    public final SnapshotState showSecondConfirm;

    /**
     * The wider field types hide the concrete types given here. The casts in invoke rely on
     * stopTracking being a TrackingOrHomeAction and onManagePlaces a
     * Function0. Passing other implementations of the field types would fail with
     * ClassCastException during composition.
     */
    public SettingsScreenContent(AppStrings strings, kotlin.jvm.functions.Function0 startTracking, TrackingOrHomeAction stopTracking,
            Function0 onConnect, Function0 onManagePlaces, SnapshotState trackingActive,
            SnapshotState trackingSince, SnapshotState trackingDetail, SnapshotState backgroundEnabled,
            DiaryViewModel viewModel, SnapshotState connected, SnapshotState connectedName, Context context,
            SnapshotState selectedLanguage, SnapshotState homeLocation, SnapshotState places,
            SnapshotState primaryThreshold, SnapshotState secondaryThreshold, SnapshotState syncError,
            SnapshotState checkRunning, SnapshotState checkResult, SnapshotState unusedCheckState,
            SnapshotState checkError, SnapshotState unusedDialogState, SnapshotState unusedScopeState,
            CoroutineScope scope, ActionCallback exportLauncher, ActionCallback importLauncher,
            SnapshotState showFirstConfirm, SnapshotState showSecondConfirm) {
        // The arity passed to Lambda must be 3 to match invoke(Object, Object, Object).
        super(3);
        this.strings = strings;
        this.startTracking = startTracking;
        this.stopTracking = stopTracking;
        this.onConnect = onConnect;
        this.onManagePlaces = onManagePlaces;
        this.trackingActive = trackingActive;
        this.trackingSince = trackingSince;
        this.trackingDetail = trackingDetail;
        this.backgroundEnabled = backgroundEnabled;
        this.viewModel = viewModel;
        this.connected = connected;
        this.connectedName = connectedName;
        this.context = context;
        this.selectedLanguage = selectedLanguage;
        this.homeLocation = homeLocation;
        this.places = places;
        this.primaryThreshold = primaryThreshold;
        this.secondaryThreshold = secondaryThreshold;
        this.syncError = syncError;
        this.checkRunning = checkRunning;
        this.checkResult = checkResult;
        this.checkError = checkError;
        this.scope = scope;
        this.exportLauncher = exportLauncher;
        this.importLauncher = importLauncher;
        this.showFirstConfirm = showFirstConfirm;
        this.showSecondConfirm = showSecondConfirm;
    }

    /**
     * Reads every state field once per pass and emits the sections in a fixed order. It opens an
     * outer column node that stays open until the final four closing calls. If the change flags
     * and the scope allow it, the whole body is skipped instead.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Padding padding = (Padding) object;
        ComposeScope composeScope = (ComposeScope) object2;
        int intValue = ((Number) object3).intValue();
        // A null padding throws here, before any group is opened, so the scope is never left
        // unbalanced.
        Intrinsics.checkNotNullParameter(padding, "padding");
        // When bits 14 are clear, the caller has not said whether padding changed, so the scope is
        // asked: 4 means changed, 2 means unchanged. For example, flags of 16 with unchanged
        // padding become 18.
        if ((intValue & 14) == 0) {
            intValue |= composeScope.changed(padding) ? 4 : 2;
        }
        // Skipping needs the masked bits to equal 18 and the scope to be skipping. The traced
        // value 18 gives 18 & 91 = 18, so the pass jumps to the group end. Flags of 0 with
        // unchanged padding give 2, so the body runs.
        if ((intValue & 91) == 18 && composeScope.isSkipping()) {
            composeScope.skipToGroupEnd();
        } else {
            // The bare root modifier is reused later for the home-button column, the check row and
            // the full-size data and storage buttons.
            ModifierRoot root = ModifierRoot.root;
            FillElement fillWidth = androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxWidth;
            // The chain is fill the maximum width, then apply the caller's padding, then scroll
            // vertically with a scroll state remembered in this scope. The 20-unit inner padding
            // is added after these.
            UiModifier scrolled = ScrollHelpers.verticalScroll(
                    androidx.compose.foundation.layout.PaddingModifiers.padding(fillWidth, padding),
                    ScrollHelpers.rememberScroll(composeScope));
            // The single value 20 sets both the padding on all sides and the gap between sections
            // in the outer column.
            float f2 = 20;
            UiModifier padded = androidx.compose.foundation.layout.PaddingModifiers.paddingAll(scrolled, f2);
            VerticalArrangement top = Arrangements.top;
            SpacedBy sectionSpacing = new SpacedBy(f2);

            // Scrollable column hosting every settings section
            composeScope.startGroup(-483455358);
            MeasureRule columnPolicy = Columns.measurePolicy(sectionSpacing, composeScope);
            composeScope.startGroup(-1323940314);
            int keyHash = composeScope.keyHash;
            LocalsMap localsMap = composeScope.localsMap();
            NodeFactory.companion.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            ComposableBlock columnContent = Layouts.materializerOf(padded);
            // The column node can only be built with a NodeApplier. If invalidApplier returns
            // normally, throw null still stops the pass with a NullPointerException.
            NodeApplier applier = composeScope.applier;
            if (!(applier instanceof NodeApplier)) {
                Composables.invalidApplier();
                throw null;
            }
            composeScope.startNode();
            // On the first insertion a new node is created from the constructor. On later passes
            // the node already at this position is reused and only its values are set again.
            if (composeScope.inserting) {
                composeScope.createNode(constructor);
            } else {
                composeScope.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Composables.setNodeValue(composeScope, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            Composables.setNodeValue(composeScope, setLocals, localsMap);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written only on insertion or when the remembered hash differs, which
            // avoids redundant writes on recomposition.
            if (composeScope.inserting || !Intrinsics.areEqual(composeScope.rememberedValue(), keyHash)) {
                ComposeHelpers.updateKeyHash(keyHash, composeScope, keyHash, setKeyHash);
            }
            // Runs the materialized modifier content for the column. The same key reappears as an
            // explicit startGroup in the home-button column, and the closing calls at each
            // section's end balance it.
            ComposeHelpers.invokeContent(0, columnContent, new UpdaterScope(composeScope), composeScope, 2058660585);

            AppStrings strings = this.strings;
            HomeScreenKt.sectionTitle(strings.statusTitle, composeScope, 0);
            boolean isTrackingActive = (Boolean) trackingActive.getValue();
            Long since = (Long) trackingSince.getValue();
            String detail = (String) trackingDetail.getValue();
            // The toggle handler is remembered across passes. It is rebuilt only when either
            // tracking action changed or nothing has been remembered yet. The bitwise | makes both
            // changed calls run on every pass, so the scope sees the same number of comparisons
            // whatever the first one returns.
            composeScope.startGroup(1223033574);
            kotlin.jvm.functions.Function0 startAction = startTracking;
            boolean changed = composeScope.changed(startAction);
            kotlin.jvm.functions.Function0 stopAction = this.stopTracking;
            boolean anyChanged = changed | composeScope.changed(stopAction);
            Object toggleHandler = composeScope.rememberedValue();
            EmptyMarker empty = SlotDefaults.empty;
            if (anyChanged || toggleHandler == empty) {
                // The cast of stopAction depends on the concrete type required by the constructor.
                // The first constructor argument, 1, is passed through unchanged.
                toggleHandler = new TrackingSwitchHandler(1, startAction, (TrackingOrHomeAction) stopAction);
                composeScope.updateRememberedValue(toggleHandler);
            }
            Function1 onToggleTracking = (Function1) toggleHandler;
            composeScope.end(false);
            // The handler, not the raw actions, reaches trackingStatus, so a new lambda instance
            // is created only when one of the actions changes.
            HomeScreenKt.trackingStatus(strings, isTrackingActive, since, detail, onToggleTracking, composeScope, 8);
            HomeScreenKt.permissionStatus(strings, composeScope, 8);

            Widgets.divider(null, 0.0F, 0L, composeScope, 0, 7);
            HomeScreenKt.sectionTitle(strings.backgroundTitle, composeScope, 0);
            // Each of the five background notes fetches bodyMedium from the current typography
            // separately and is drawn as plain text with default colors.
            TextStyleSpec noteStyle1 = Widgets.typography(composeScope).bodyMedium;
            Texts.text(strings.backgroundNote1, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, noteStyle1, composeScope, 0, 0, 65534);
            TextStyleSpec noteStyle2 = Widgets.typography(composeScope).bodyMedium;
            Texts.text(strings.backgroundNote2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, noteStyle2, composeScope, 0, 0, 65534);
            TextStyleSpec noteStyle3 = Widgets.typography(composeScope).bodyMedium;
            Texts.text(strings.backgroundNote3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, noteStyle3, composeScope, 0, 0, 65534);
            TextStyleSpec noteStyle4 = Widgets.typography(composeScope).bodyMedium;
            Texts.text(strings.backgroundNote4, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, noteStyle4, composeScope, 0, 0, 65534);
            TextStyleSpec noteStyle5 = Widgets.typography(composeScope).bodyMedium;
            Texts.text(strings.backgroundNote5, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, noteStyle5, composeScope, 0, 0, 65534);

            // Row with the background toggle label and its switch
            HorizontalArrangement spaceBetween = Arrangements.spaceBetween;
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // The row uses space-between arrangement and vertical centering. It follows the same
            // group, node and key-hash steps as the outer column, with fillWidth as its modifier.
            composeScope.startGroup(693286680);
            MeasureRule rowPolicy = Rows.measurePolicy(spaceBetween, centerVertically, composeScope);
            composeScope.startGroup(-1323940314);
            int keyHash2 = composeScope.keyHash;
            LocalsMap localsMap2 = composeScope.localsMap();
            ComposableBlock rowContent = Layouts.materializerOf(fillWidth);
            if (!(applier instanceof NodeApplier)) {
                Composables.invalidApplier();
                throw null;
            }
            composeScope.startNode();
            if (composeScope.inserting) {
                composeScope.createNode(constructor);
            } else {
                composeScope.useNode();
            }
            Composables.setNodeValue(composeScope, setMeasurePolicy, rowPolicy);
            Composables.setNodeValue(composeScope, setLocals, localsMap2);
            if (composeScope.inserting || !Intrinsics.areEqual(composeScope.rememberedValue(), keyHash2)) {
                ComposeHelpers.updateKeyHash(keyHash2, composeScope, keyHash2, setKeyHash);
            }
            ComposeHelpers.invokeContent(0, rowContent, new UpdaterScope(composeScope), composeScope, 2058660585);
            TextStyleSpec toggleLabelStyle = Widgets.typography(composeScope).bodyMedium;
            // fillWeight lets the label take the width the switch doesn't need. The 12-unit end
            // padding keeps the text clear of the switch.
            UiModifier toggleLabelModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingWithDefaults(RowScopes.fillWeight(), 0.0F,
                    0.0F, 12, 0.0F, 11);
            Texts.text(strings.sendingToggleLabel, toggleLabelModifier, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, toggleLabelStyle, composeScope, 0, 0, 65532);
            ReadableState backgroundEnabled = this.backgroundEnabled;
            DiaryViewModel viewModel = this.viewModel;
            // The switch shows backgroundEnabled. Its changes go to ViewModelLambda with tag 0, so
            // the new value reaches the view model rather than being written here.
            Switches.toggle((Boolean) backgroundEnabled.getValue(), new ViewModelLambda(viewModel, 0), null, null,
                    false, null, null, composeScope, 0);
            // Closes the row's content group, node and the two groups opened for it, returning to
            // the outer column.
            ComposeHelpers.endGroups(composeScope, false, true, false, false);
            TextStyleSpec toggleHintStyle = Widgets.typography(composeScope).bodySmall;
            long toggleHintColor = Widgets.colors(composeScope).onSurfaceVariant;
            // The hint is colored onSurfaceVariant and styled bodySmall, unlike the bodyMedium
            // notes above.
            Texts.text(strings.sendingToggleHint, null, toggleHintColor, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, toggleHintStyle, composeScope, 0, 0, 65530);

            HomeScreenKt.sectionTitle(strings.connectionTitle, composeScope, 0);
            ReadableState connected = this.connected;
            boolean isConnected = (Boolean) connected.getValue();
            Context context = this.context;
            // Each branch opens its own group key, so the scope can tell the two layouts apart
            // when the connected value flips. Each branch ends its group before the section
            // closes.
            if (isConnected) {
                composeScope.startGroup(-739087836);
                // The connected name fills the single argument of signedInAsFormat.
                Object[] nameArgs = Arrays.copyOf(new Object[]{(String) connectedName.getValue()}, 1);
                Texts.text(String.format(strings.signedInAsFormat, nameArgs), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, Widgets.typography(composeScope).bodyMedium, composeScope, 0,
                        0, 65534);
                // The outlined button's action carries the view model, context and strings. Its
                // label is a composable block built around ButtonLabelContent with tag 19.
                Widgets.outlinedButton(new HomeActionLambda(viewModel, context, strings), null, false, null, null,
                        null, null, null, null,
                        ComposableBlocks.create(composeScope, 524776778, new ButtonLabelContent(strings, 19)),
                        composeScope, 805306368, 510);
                composeScope.end(false);
            } else {
                composeScope.startGroup(-738667445);
                TextStyleSpec notConnectedStyle = Widgets.typography(composeScope).bodyMedium;
                Texts.text(strings.accountSignInHint, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, notConnectedStyle, composeScope, 0, 0, 65534);
                ComposableBlock connectLabel = ComposableBlocks.create(composeScope, -17156207,
                        new ButtonLabelContent(strings, 20));
                // When not connected, the button calls onConnect directly with no wrapping lambda.
                Widgets.button(onConnect, null, false, null, null, null, null, null, null, connectLabel, composeScope,
                        805306368, 510);
                composeScope.end(false);
            }

            Widgets.divider(null, 0.0F, 0L, composeScope, 0, 7);
            HomeScreenKt.sectionTitle(strings.languageTitle, composeScope, 0);
            TextStyleSpec languageHintStyle = Widgets.typography(composeScope).bodyMedium;
            Texts.text(strings.languageHint, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    languageHintStyle, composeScope, 0, 0, 65534);
            // The picker shows the selected language, and a choice goes to ViewModelLambda with
            // tag 1.
            HomeScreenKt.languagePicker(strings, (String) selectedLanguage.getValue(),
                    new ViewModelLambda(viewModel, 1), composeScope, 8);

            Widgets.divider(null, 0.0F, 0L, composeScope, 0, 7);
            HomeScreenKt.sectionTitle(strings.homeTitle, composeScope, 0);
            ReadableState homeLocation = this.homeLocation;
            String homeText;
            // The state is read again before each use and null-checked each time. The format gets
            // three arguments: a source label, then latitude, then longitude. For example, an
            // auto-detected home picks homeAutoDetected as the first argument.
            if ((HomeLocation) homeLocation.getValue() != null) {
                HomeLocation location = (HomeLocation) homeLocation.getValue();
                Intrinsics.checkNotNull(location);
                String source = location.getAutoDetected() ? strings.homeAutoDetected : strings.homeManual;
                Object[] homeArgs = new Object[3];
                homeArgs[0] = source;
                HomeLocation latitudeLocation = (HomeLocation) homeLocation.getValue();
                Intrinsics.checkNotNull(latitudeLocation);
                homeArgs[1] = latitudeLocation.getLatitude();
                HomeLocation longitudeLocation = (HomeLocation) homeLocation.getValue();
                Intrinsics.checkNotNull(longitudeLocation);
                homeArgs[2] = longitudeLocation.getLongitude();
                Object[] formatArgs = Arrays.copyOf(homeArgs, 3);
                homeText = String.format(strings.homeFormat, formatArgs);
            } else {
                homeText = strings.homeNotSet;
            }
            Texts.text(homeText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    Widgets.typography(composeScope).bodyMedium, composeScope, 0, 0, 65534);

            // Column with the home location buttons
            float f4 = 8;
            // The home buttons sit in a nested column with 8-unit gaps. The same 8 later spaces
            // the check row.
            SpacedBy buttonSpacing = new SpacedBy(f4);
            composeScope.startGroup(-483455358);
            MeasureRule buttonColumnPolicy = Columns.measurePolicy(buttonSpacing, composeScope);
            composeScope.startGroup(-1323940314);
            int keyHash3 = composeScope.keyHash;
            LocalsMap localsMap3 = composeScope.localsMap();
            ComposableBlock buttonColumnContent = Layouts.materializerOf(root);
            if (!(applier instanceof NodeApplier)) {
                Composables.invalidApplier();
                throw null;
            }
            composeScope.startNode();
            if (composeScope.inserting) {
                composeScope.createNode(constructor);
            } else {
                composeScope.useNode();
            }
            Composables.setNodeValue(composeScope, setMeasurePolicy, buttonColumnPolicy);
            Composables.setNodeValue(composeScope, setLocals, localsMap3);
            if (composeScope.inserting || !Intrinsics.areEqual(composeScope.rememberedValue(), keyHash3)) {
                ComposeHelpers.updateKeyHash(keyHash3, composeScope, keyHash3, setKeyHash);
            }
            // The content block is invoked directly, and its group is opened explicitly with the
            // same key on the next line.
            buttonColumnContent.invoke(new UpdaterScope(composeScope), composeScope, Integer.valueOf(0));
            composeScope.startGroup(2058660585);
            // The full-width primary home button is always shown. Its action takes the view model,
            // strings and context in that order.
            Widgets.button(new HomeActionLambda(viewModel, strings, context), fillWidth, false, null, null, null, null,
                    null, null, ComposableBlocks.create(composeScope, 286545763, new ButtonLabelContent(strings, 21)),
                    composeScope, 805306416, 508);
            // The conditional second button has its own group, so its presence can change without
            // shifting the slots that follow.
            composeScope.startGroup(-1794177284);
            if ((HomeLocation) homeLocation.getValue() != null) {
                Widgets.outlinedButton(new TrackingOrHomeAction(viewModel, 11), fillWidth, false, null, null, null, null,
                        null, null,
                        ComposableBlocks.create(composeScope, -1543645888, new ButtonLabelContent(strings, 22)),
                        composeScope, 805306416, 508);
            }
            // Closes the conditional group and the column content before the column's remaining
            // groups are ended.
            ComposeHelpers.endGroups(composeScope, false, false, true, false);
            composeScope.end(false);

            Widgets.divider(null, 0.0F, 0L, composeScope, 0, 7);
            HomeScreenKt.sectionTitle(strings.placesTitle, composeScope, 0);
            // The place count is boxed and handed to placesCountText, a function from count to
            // display text. For example, a list of 3 places passes Integer 3.
            Integer placeCount = ((List) places.getValue()).size();
            String placesText = (String) strings.placesCountText.invoke(placeCount);
            // This cast relies on the constructor having received a Function0 for onManagePlaces.
            Function0 managePlaces = (Function0) this.onManagePlaces;
            HomeScreenKt.actionRow(placesText, strings.placesManageLabel, managePlaces, composeScope, 0);

            Widgets.divider(null, 0.0F, 0L, composeScope, 0, 7);
            HomeScreenKt.sectionTitle(strings.visitDetectionTitle, composeScope, 0);
            Object[] primaryArgs = new Object[1];
            SnapshotState primary = primaryThreshold;
            // The label shows the float truncated toward zero. For example, 12.7 is displayed as
            // 12.
            primaryArgs[0] = (int) ((Number) primary.getValue()).floatValue();
            Object[] primaryFormatArgs = Arrays.copyOf(primaryArgs, 1);
            Texts.text(String.format(strings.minVisitFormat, primaryFormatArgs), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, Widgets.typography(composeScope).bodyStyle(),
                    composeScope, 0, 0, 65534);
            float primaryValue = ((Number) primary.getValue()).floatValue();
            // The 26 passed with this range equals 30 - 3 - 1, the number of whole values strictly
            // between the ends. As a step count, it gives one stop per integer from 3 to 30.
            ClosedFloatingPointRange primaryRange = RangesKt.rangeTo(3.0F, 30.0F);
            composeScope.startGroup(1223185613);
            // The setter is remembered with no keys, so it is built once and keeps writing to the
            // same state object on later passes.
            Object primarySetter = composeScope.rememberedValue();
            if (primarySetter == empty) {
                primarySetter = new StateSetter(primary, 14);
                composeScope.updateRememberedValue(primarySetter);
            }
            Function1 onPrimaryChange = (Function1) primarySetter;
            composeScope.endGroup();
            // Each change goes to the remembered setter. SliderChangeLambda tag 1 carries the view
            // model together with the same primary state.
            Sliders.slider(primaryValue, onPrimaryChange, null, false, primaryRange, 26,
                    new SliderChangeLambda(viewModel, primary, 1), null, null, composeScope, 196656);
            String secondaryFormat = strings.checkIntervalFormat();
            Object[] secondaryArgs = new Object[1];
            SnapshotState secondary = secondaryThreshold;
            secondaryArgs[0] = (int) ((Number) secondary.getValue()).floatValue();
            Texts.text(String.format(secondaryFormat, Arrays.copyOf(secondaryArgs, 1)), null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, Widgets.typography(composeScope).bodyStyle(),
                    composeScope, 0, 0, 65534);
            float secondaryValue = ((Number) secondary.getValue()).floatValue();
            // 13 equals 15 - 1 - 1, the count of whole values strictly between 1 and 15, matching
            // the step layout used for the primary slider.
            ClosedFloatingPointRange secondaryRange = RangesKt.rangeTo(1.0F, 15.0F);
            composeScope.startGroup(1223200301);
            Object secondarySetter = composeScope.rememberedValue();
            if (secondarySetter == empty) {
                secondarySetter = new StateSetter(secondary, 13);
                composeScope.updateRememberedValue(secondarySetter);
            }
            Function1 onSecondaryChange = (Function1) secondarySetter;
            composeScope.endGroup();
            // SliderChangeLambda tag 0 pairs the view model with the secondary state, mirroring
            // the primary slider.
            Sliders.slider(secondaryValue, onSecondaryChange, null, false, secondaryRange, 13,
                    new SliderChangeLambda(viewModel, secondary, 0), null, null, composeScope, 196656);
            String thresholdHint = strings.checkIntervalHint();
            TextStyleSpec thresholdHintStyle = Widgets.typography(composeScope).bodySmall;
            Texts.text(thresholdHint, null, Widgets.colors(composeScope).onSurfaceVariant, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, thresholdHintStyle, composeScope, 0, 0, 65530);

            Widgets.divider(null, 0.0F, 0L, composeScope, 0, 7);
            HomeScreenKt.sectionTitle(strings.placeRecognitionTitle(), composeScope, 0);
            Texts.text(strings.placeRecognitionDescription(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, Widgets.typography(composeScope).bodyStyle(), composeScope, 0, 0, 65534);
            String lastSyncError = (String) syncError.getValue();
            // The group wraps the optional error line, so emitting or omitting it doesn't disturb
            // the slots after it.
            composeScope.startGroup(1223220501);
            if (lastSyncError != null) {
                // The sync error fills placesSkippedFormat and is drawn in the theme's error
                // color.
                String syncErrorText = String.format(strings.placesSkippedFormat(),
                        Arrays.copyOf(new Object[]{lastSyncError}, 1));
                TextStyleSpec syncErrorStyle = Widgets.typography(composeScope).bodySmall;
                Texts.text(syncErrorText, null, Widgets.colors(composeScope).error, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, syncErrorStyle, composeScope, 0, 0, 65530);
            }
            composeScope.endGroup();

            Widgets.divider(null, 0.0F, 0L, composeScope, 0, 7);
            HomeScreenKt.sectionTitle(strings.checkTitle(), composeScope, 0);
            Texts.text(strings.aiWritingDescription(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, Widgets.typography(composeScope).bodyStyle(), composeScope, 0, 0, 65534);

            // Row with the check button
            SpacedBy checkRowSpacing = new SpacedBy(f4);
            // The check row uses the 8-unit spacing, vertical centering and the bare root
            // modifier. It reads the locals map and applier through getter methods, but the node
            // steps are the same as in the other layouts.
            composeScope.startGroup(693286680);
            MeasureRule checkRowPolicy = Rows.measurePolicy(checkRowSpacing, centerVertically, composeScope);
            composeScope.startGroup(-1323940314);
            int keyHash4 = composeScope.keyHash;
            LocalsMap localsMap4 = composeScope.currentLocalsMap();
            NodeConstructor constructor4 = NodeSetters.constructor;
            ComposableBlock checkRowContent = Layouts.materializerOf(root);
            if (!(composeScope.getApplier() instanceof NodeApplier)) {
                Composables.invalidApplier();
                throw null;
            }
            composeScope.startNode();
            if (composeScope.isInserting()) {
                composeScope.createNode(constructor4);
            } else {
                composeScope.useNode();
            }
            Composables.setNodeValue(composeScope, NodeSetters.setMeasurePolicy, checkRowPolicy);
            Composables.setNodeValue(composeScope, NodeSetters.setLocals, localsMap4);
            NodeSetter setKeyHash4 = NodeSetters.setKeyHash;
            if (composeScope.isInserting() || !Intrinsics.areEqual(composeScope.rememberedValue(), keyHash4)) {
                ComposeHelpers.updateKeyHash(keyHash4, composeScope, keyHash4, setKeyHash4);
            }
            ComposeHelpers.invokeContent(0, checkRowContent, new UpdaterScope(composeScope), composeScope,
                    2058660585);
            SnapshotState running = checkRunning;
            // The button is enabled only while the running flag is false, which blocks a second
            // start while a check is underway.
            boolean enabled = !(Boolean) running.getValue();
            ReadableState result = checkResult;
            // The action receives strings, view model, background flag, result state, connection
            // state and running flag, with tag 2. The label lambda also reads the running flag.
            Widgets.outlinedButton(
                    new WritingTestLambda(strings, viewModel, backgroundEnabled, result, connected, running, 2), null,
                    enabled, null, null, null, null, null, null,
                    ComposableBlocks.create(composeScope, -1290864374, new ButtonLabelLambda(2, running, strings)),
                    composeScope, 805306368, 506);
            // Closes the row content group, the node, and the row's two groups, in reverse order
            // of opening.
            composeScope.endGroup();
            composeScope.endNode();
            composeScope.endGroup();
            composeScope.endGroup();

            // Without a check result, show the stored error as a failed result
            Pair message = (Pair) result.getValue();
            if (message == null) {
                String error = (String) checkError.getValue();
                if (error != null) {
                    String errorText = String.format(strings.checkFailedFormat(),
                            Arrays.copyOf(new Object[]{error}, 1));
                    Boolean failed = Boolean.FALSE;
                    message = new Pair(failed, errorText);
                } else {
                    message = null;
                }
            }
            // The group wraps the optional message. Inside it, each color branch opens its own
            // key, and the group is ended once after the choice.
            composeScope.startGroup(1223305242);
            if (message != null) {
                boolean success = (Boolean) message.getFirst();
                String messageText = (String) message.getSecond();
                TextStyleSpec messageStyle = Widgets.typography(composeScope).bodySmall;
                long messageColor;
                // A success shows in the primary color, a failure in the error color. Both use
                // bodySmall.
                if (success) {
                    composeScope.startGroup(-1794022660);
                    messageColor = Widgets.colors(composeScope).primary;
                } else {
                    composeScope.startGroup(-1794021414);
                    messageColor = Widgets.colors(composeScope).error;
                }
                composeScope.endGroup();
                Texts.text(messageText, null, messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, messageStyle, composeScope, 0, 0, 65530);
            }
            composeScope.endGroup();
            composeScope.startGroup(1223316148);
            composeScope.endGroup();

            Widgets.divider(null, 0.0F, 0L, composeScope, 0, 7);
            HomeScreenKt.sectionTitle(strings.dataTitle(), composeScope, 0);
            Texts.text(strings.dataDescription(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, Widgets.typography(composeScope).bodyStyle(), composeScope, 0, 0, 65534);
            // The data button's action gets the coroutine scope, context and strings with tag 10,
            // so work started from the click runs in the scope passed to the constructor.
            ShareDiagnosticsClick dataAction = new ShareDiagnosticsClick((CoroutineScope) scope, context, strings, 10);
            UiModifier dataModifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxSize(root);
            ComposableBlock dataLabel = ComposableBlocks.create(composeScope, -569150739,
                    new ButtonLabelContent(strings, 13));
            Widgets.button(dataAction, dataModifier, false, null, null, null, null, null, null, dataLabel,
                    composeScope, 805306416, 508);
            // The outlined data button uses ContextActionLambda tag 0, built from context and
            // strings.
            Widgets.outlinedButton(new ContextActionLambda(context, strings, 0),
                    androidx.compose.foundation.layout.SizeModifiers.fillMaxSize(root), false, null, null, null, null, null, null,
                    ComposableBlocks.create(composeScope, 39447407, new ButtonLabelContent(strings, 14)),
                    composeScope, 805306416, 508);

            Widgets.divider(null, 0.0F, 0L, composeScope, 0, 7);
            HomeScreenKt.sectionTitle(strings.aboutTitle(), composeScope, 0);
            // The version and website lines each fill a single-argument format from strings with a
            // fixed text value.
            Texts.text(String.format(strings.versionFormat(), Arrays.copyOf(new Object[]{"64"}, 1)), null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    Widgets.typography(composeScope).bodyStyle(), composeScope, 0, 0, 65534);
            Texts.text(String.format(strings.websiteFormat(), Arrays.copyOf(new Object[]{"website.example"}, 1)),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    Widgets.typography(composeScope).bodyStyle(), composeScope, 0, 0, 65534);

            Widgets.divider(null, 0.0F, 0L, composeScope, 0, 7);
            HomeScreenKt.sectionTitle(strings.storageTitle(), composeScope, 0);
            Texts.text(strings.storageDescription(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, Widgets.typography(composeScope).bodyStyle(), composeScope, 0, 0, 65534);
            // Export and import each invoke their own ActionCallback through ClickLambda, with tag
            // 0 for export and tag 1 for import.
            Widgets.button(new ClickLambda(exportLauncher, 0), androidx.compose.foundation.layout.SizeModifiers.fillMaxSize(root), false,
                    null, null, null, null, null, null,
                    ComposableBlocks.create(composeScope, -1502499036, new ButtonLabelContent(strings, 15)),
                    composeScope, 805306416, 508);
            Widgets.outlinedButton(new ClickLambda(importLauncher, 1), androidx.compose.foundation.layout.SizeModifiers.fillMaxSize(root),
                    false, null, null, null, null, null, null,
                    ComposableBlocks.create(composeScope, -755232986, new ButtonLabelContent(strings, 16)),
                    composeScope, 805306416, 508);
            FixedPadding defaultPadding = ButtonStyles.contentPadding;
            // The outlined color set is built from the theme's error color so the two confirmation
            // buttons stand out. Each button fetches its own set.
            ButtonColorSet firstColors = ButtonStyles.outlinedColors(Widgets.colors(composeScope).error, composeScope);
            UiModifier firstModifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxSize(root);
            composeScope.startGroup(1223452436);
            // The opener is remembered once. A click only flips showFirstConfirm through
            // StateActions tag 9, leaving any dialog to code that reads that flag.
            Object firstOpener = composeScope.rememberedValue();
            if (firstOpener == empty) {
                firstOpener = new StateActions(showFirstConfirm, 9);
                composeScope.updateRememberedValue(firstOpener);
            }
            kotlin.jvm.functions.Function0 openFirst = (kotlin.jvm.functions.Function0) firstOpener;
            composeScope.endGroup();
            Widgets.outlinedButton(openFirst, firstModifier, false, null, firstColors, null, null, null, null,
                    ComposableBlocks.create(composeScope, -697250713, new ButtonLabelContent(strings, 17)),
                    composeScope, 805306422, 492);
            ButtonColorSet secondColors = ButtonStyles.outlinedColors(Widgets.colors(composeScope).error,
                    composeScope);
            UiModifier secondModifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxSize(root);
            composeScope.startGroup(1223462801);
            // Same remembered pattern as the first button, but it targets showSecondConfirm with
            // StateActions tag 10.
            Object secondOpener = composeScope.rememberedValue();
            if (secondOpener == empty) {
                secondOpener = new StateActions(showSecondConfirm, 10);
                composeScope.updateRememberedValue(secondOpener);
            }
            kotlin.jvm.functions.Function0 openSecond = (kotlin.jvm.functions.Function0) secondOpener;
            composeScope.endGroup();
            Widgets.outlinedButton(openSecond, secondModifier, false, null, secondColors, null, null, null, null,
                    ComposableBlocks.create(composeScope, -639268440, new ButtonLabelContent(strings, 18)),
                    composeScope, 805306422, 492);
            // These four calls close the outer column's content group, its node and the two groups
            // opened at the start, which balances the scope for the caller.
            composeScope.endGroup();
            composeScope.endNode();
            composeScope.endGroup();
            composeScope.endGroup();
        }
        // Unit is returned whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
