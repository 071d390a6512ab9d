/*
 * Supplies the body of two composable containers, selected by the constructor used. The day
 * constructor sets kind 0 and lays out one diary day inside BoxWithConstraints, while the form
 * constructor sets kind 1 and lays out a two-step sign-in form inside scaffold padding. Both
 * constructors store their arguments in the same Object fields, so a field's meaning depends on
 * kind and invoke casts it back per branch. The day branch builds a scrolling column with a
 * crossfading header and either one block per DiaryEntryEntity or a single empty-day block. The
 * form branch updates the input and code states through remembered writers, and its buttons hand
 * those states to SignInCodeAction: kind 0 for the first button and kind 1 for the second.
 */
package app.diary.ui;

import kotlin.jvm.functions.Function1;
import B.Text;
import B.Typography;
import B.LocalTypography;
import D.StaticCompositionLocal;
import androidx.compose.foundation.layout.FillElement;
import app.i18n.AppStrings;
import com.cyreren.app.data.DiaryEntryEntity;
import diary.DiaryLambdas;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Iterator;
import java.util.List;

public final class DiaryContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * The fields are shared by both kinds. For example, first holds the ScrollState in kind 0 and
     * the input state in kind 1, and dateFormat holds a SimpleDateFormat in kind 0 or the code
     * state in kind 1.
     */
    public final Object title;
    public final Object first;
    public final AppStrings resources;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int kind;
    public final Object date;
    public final Object entries;
    public final Object dateFormat;
    /**
     * In kind 0 this is the entry-writer-open flag; in kind 1 it is a flag passed to the dismiss
     * callback.
     */
    public final boolean expanded;
    public final Object extra;

    /**
     * Day constructor: title is the header text, extra is the ActionConfig handed to every entry
     * block, and onClick is the callback given to each entry's content.
     */
    public DiaryContentLambda(m.ScrollState scrollState, String dayLabel, LocalDate selectedDate, List entries, ActionConfig primaryAction, boolean isEntryWriterOpen, AppStrings resources, SimpleDateFormat displayDateFormat, kotlin.jvm.functions.Function1 onEntryClick) {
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
     * Form constructor: onClick is the dismiss callback, title the loading flag, date the
     * DiaryViewModel, entries the error text, extra the code-sent flag and dateFormat the code
     * text.
     */
    public DiaryContentLambda(AppStrings resources, Function1 onDismiss, boolean expanded, D.MutableState inputState, D.MutableState loadingState, DiaryViewModel settingsViewModel, D.MutableState errorState, D.MutableState codeSentState, D.MutableState codeState) {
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
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object dateFormat = this.dateFormat;
        Object extra = this.extra;
        boolean expanded = this.expanded;
        Object entries = this.entries;
        Object date = this.date;
        Object title = this.title;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                p.BoxWithConstraintsScope boxScope = (p.BoxWithConstraintsScope) obj;
                D.Composer composer = (D.Composer) obj2;
                int changed = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                // The scope's change bits are filled in only when the caller left them zero, ORing
                // in 4 or 2 according to composer.g(boxScope). The masked test with 91 then
                // decides whether skipToGroupEnd replaces the whole body.
                if ((changed & 14) == 0) {
                    changed |= composer.g(boxScope) ? 4 : 2;
                }
                if ((changed & 91) == 18 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    P.ModifierCompanion modifier = P.ModifierCompanion.INSTANCE;
                    long constraints = boxScope.constraints;
                    E0.Density density = boxScope.density;
                    // Width and height come from the box constraints converted to dp, or positive
                    // infinity when unbounded; for example, a bounded maxWidth of 1080 px at
                    // density 3 gives 360 dp. The sized modifier is then made vertically
                    // scrollable with the ScrollState from first, and GridBackground is drawn
                    // behind it.
                    P.Modifier scrolledModifier = androidx.compose.ui.draw.DrawBehind.a(N2.Helpers.verticalScroll(androidx.compose.foundation.layout.SizeModifiers.size(androidx.compose.foundation.layout.SizeModifiers.width(modifier, E0.Constraints.hasBoundedWidth(constraints) ? density.toDp(E0.Constraints.maxWidth(constraints)) : Float.POSITIVE_INFINITY), E0.Constraints.hasBoundedHeight(constraints) ? density.toDp(E0.Constraints.maxHeight(constraints)) : Float.POSITIVE_INFINITY, Float.NaN), (m.ScrollState) first), GridBackground.INSTANCE);
                    P.Modifier columnModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingWithDefaults(scrolledModifier, 0.0f, 0.0f, 0.0f, 28, 7);
                    composer.a0(-483455358);
                    i0.MeasurePolicy measurePolicy = p.ColumnMeasurePolicy.columnMeasurePolicy(p.Arrangement.c, composer);
                    composer.a0(-1323940314);
                    int compositeKey = composer.P;
                    D.CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    k0.ComposeUiNodeCompanion.INSTANCE.getClass();
                    k0.NodeConstructor nodeFactory = k0.ComposeUiNode.Constructor;
                    L.ComposableLambdaImpl columnContent = i0.Materializer.materializerOf(columnModifier);
                    // The column node is emitted only when composer.a is a D.d_2. Otherwise
                    // D.u_2.E() is called and the branch ends with throw null, so nothing below
                    // runs.
                    if (!(composer.a instanceof D.d_2)) {
                        D.u_2.E();
                        throw null;
                    }
                    composer.d0();
                    // A node is created from the ComposeUiNode constructor only while the composer
                    // is inserting; otherwise p0() is called. The measure policy and composition
                    // locals are written in both cases.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    D.u_2.R(composer, k0.ComposeUiNode.SetMeasurePolicy, measurePolicy);
                    D.u_2.R(composer, k0.ComposeUiNode.SetCompositionLocalMap, localMap);
                    k0.NodeSetter setCompositeKey = k0.ComposeUiNode.SetCompositeKeyHash;
                    // The composite key hash is written when inserting, or when the value from
                    // composer.P() differs from compositeKey. It is skipped when they match.
                    if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.P(), compositeKey)) {
                        D.LayoutSteps.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    D.LayoutSteps.applyModifierAndStartContent(0, columnContent, new D.SkippableUpdater(composer), composer, 2058660585);
                    l.TweenSpec animationSpec = l.AnimationSpecs.tween(150, 0, null, 6);
                    L.ComposableLambdaImpl headerContent = DiarySingletons.lambda_holder;
                    // The header crossfades over a 150 ms tween whenever title changes, under the
                    // label "dayHeader". The content lambda from DiarySingletons receives each
                    // String it shows.
                    n3.CrossfadeHelpers.a((String) title, null, animationSpec, "dayHeader", headerContent, composer, 28032);
                    LocalDate localDate = (LocalDate) date;
                    AppStrings appStrings = resources;
                    // The day body sits under a movable group keyed by the selected date, so
                    // content for another date is matched by its key rather than by position.
                    composer.startMovableGroup(-1719127453, localDate);
                    ActionConfig actionConfig = (ActionConfig) extra;
                    // An empty entries list yields exactly one block, built from EmptyDayContent
                    // with the writer-open flag, strings, action config and date. Otherwise one
                    // block is produced per entry.
                    if (((List) entries).isEmpty()) {
                        composer.a0(-1753313853);
                        x1.DayPageComposables.entryBlock(actionConfig, null, L.ComposableLambdas.composableLambda(composer, 1838834475, new EmptyDayContent(expanded, appStrings, actionConfig, localDate)), composer, 392);
                        composer.end(false);
                    } else {
                        composer.a0(-1752497282);
                        Iterator it = ((List) entries).iterator();
                        while (it.hasNext()) {
                            DiaryEntryEntity diaryEntryEntity = (DiaryEntryEntity) it.next();
                            // Each entry's block is keyed by getId(), so blocks follow their
                            // entries by id when the list order changes.
                            composer.startMovableGroup(-695828943, diaryEntryEntity.getId());
                            // DiaryLambdas is built with kind 1 and receives the entry, the
                            // SimpleDateFormat, the strings, the ActionConfig and onClick.
                            x1.DayPageComposables.entryBlock(actionConfig, null, L.ComposableLambdas.composableLambda(composer, 345246674, new DiaryLambdas(diaryEntryEntity, (SimpleDateFormat) dateFormat, appStrings, actionConfig, onClick, 1)), composer, 392);
                            composer.end(false);
                        }
                        composer.end(false);
                    }
                    D.LayoutSteps.endFour(composer, false, false, true, false);
                    composer.end(false);
                }
                return unit;
            default:
                p.PaddingValues paddingValues = (p.PaddingValues) obj;
                D.Composer composer2 = (D.Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paddingValues, "padding");
                // This is the same change-bit filling as kind 0, here applied to the padding
                // values supplied by the scaffold.
                if ((changed2 & 14) == 0) {
                    changed2 |= composer2.g(paddingValues) ? 4 : 2;
                }
                if ((changed2 & 91) == 18 && composer2.G()) {
                    composer2.skipToGroupEnd();
                } else {
                    FillElement fillWidth = androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxWidth;
                    // The form fills the width, is inset by the scaffold padding, scrolls with a
                    // remembered ScrollState, and then pads 20 on every side inside the scroll.
                    // SpacedBy places the children 16 apart.
                    P.Modifier formModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingAll(N2.Helpers.verticalScroll(androidx.compose.foundation.layout.PaddingModifiers.padding(fillWidth, paddingValues), N2.Helpers.rememberScrollState(composer2)), 20);
                    p.HorizontalOrVerticalArrangement topArrangement = p.Arrangement.a;
                    p.SpacedBy spacedArrangement = new p.SpacedBy(16);
                    composer2.a0(-483455358);
                    i0.MeasurePolicy measurePolicy2 = p.ColumnMeasurePolicy.columnMeasurePolicy(spacedArrangement, composer2);
                    composer2.a0(-1323940314);
                    int compositeKey2 = composer2.P;
                    D.CompositionLocalMap localMap2 = composer2.currentCompositionLocalMap();
                    k0.ComposeUiNodeCompanion.INSTANCE.getClass();
                    k0.NodeConstructor nodeFactory2 = k0.ComposeUiNode.Constructor;
                    L.ComposableLambdaImpl columnContent2 = i0.Materializer.materializerOf(formModifier);
                    if (!(composer2.a instanceof D.d_2)) {
                        D.u_2.E();
                        throw null;
                    }
                    composer2.d0();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory2);
                    } else {
                        composer2.p0();
                    }
                    D.u_2.R(composer2, k0.ComposeUiNode.SetMeasurePolicy, measurePolicy2);
                    D.u_2.R(composer2, k0.ComposeUiNode.SetCompositionLocalMap, localMap2);
                    k0.NodeSetter setCompositeKey2 = k0.ComposeUiNode.SetCompositeKeyHash;
                    if (composer2.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.P(), compositeKey2)) {
                        D.LayoutSteps.setCompositeKeyHash(compositeKey2, composer2, compositeKey2, setCompositeKey2);
                    }
                    D.LayoutSteps.applyModifierAndStartContent(0, columnContent2, new D.SkippableUpdater(composer2), composer2, 2058660585);
                    AppStrings strings = resources;
                    String formTitle = strings.signInIntro;
                    StaticCompositionLocal typographyLocal = LocalTypography.INSTANCE;
                    Text.text(formTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(typographyLocal)).j, composer2, 0, 0, 65534);
                    D.MutableState inputState = (D.MutableState) first;
                    String input = (String) inputState.getValue();
                    v.KeyboardOptions inputOptions = new v.KeyboardOptions(0, 6, 0, 27);
                    composer2.a0(1409526179);
                    // The text-change callback is remembered. The slot read from composer.P() is
                    // compared with D.l_2.a, and only when it is that empty slot is a new
                    // l0.StateWriter for inputState created and stored, so later passes reuse the
                    // stored writer.
                    Object onInputChange = composer2.P();
                    D.EmptySlot emptySlot = D.l_2.a;
                    if (onInputChange == emptySlot) {
                        onInputChange = new l0.StateWriter(inputState, 15);
                        composer2.updateRememberedValue(onInputChange);
                    }
                    kotlin.jvm.functions.Function1 inputCallback = (kotlin.jvm.functions.Function1) onInputChange;
                    composer2.end(false);
                    // The label comes from FieldLabelContent with kind 28. The code field below
                    // uses kind 29 and its own keyboard options.
                    B.OutlinedTextField.outlinedTextField(input, inputCallback, fillWidth, false, false, null, L.ComposableLambdas.composableLambda(composer2, 327678686, new FieldLabelContent(strings, 28)), null, null, null, null, null, null, false, null, inputOptions, null, true, 0, 0, null, null, null, composer2, 1573296, 12779520, 0, 8224696);
                    D.MutableState loadingState = (D.MutableState) title;
                    // Submit is enabled only while loading is false and kotlin.text.StringsKt.isBlank rejects the
                    // current input.
                    boolean canSubmit = !((Boolean) loadingState.getValue()).booleanValue() && !kotlin.text.StringsKt.isBlank((String) inputState.getValue());
                    DiaryViewModel settingsViewModel = (DiaryViewModel) date;
                    D.MutableState errorState = (D.MutableState) entries;
                    D.MutableState codeSentState = (D.MutableState) extra;
                    // The first button runs SignInCodeAction kind 0 with the code-sent state as
                    // its last state. Its label, from ScreenContentLambda kind 3, reads the
                    // loading and code-sent states.
                    B.Buttons.button(new SignInCodeAction(settingsViewModel, loadingState, errorState, inputState, codeSentState, 0), fillWidth, canSubmit, null, null, null, null, null, null, L.ComposableLambdas.composableLambda(composer2, -611267788, new ScreenContentLambda(strings, loadingState, codeSentState, 3)), composer2, 805306416, 504);
                    composer2.a0(1409558590);
                    // The code field and its confirm button appear only once codeSentState is
                    // true. Until then the form shows the title, the input, the first button, any
                    // error and the dismiss button.
                    if (((Boolean) codeSentState.getValue()).booleanValue()) {
                        s0.TextStyle labelStyle = ((Typography) composer2.consume(typographyLocal)).k;
                        Text.text(strings.codeSentMessage, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer2, 0, 0, 65534);
                        D.MutableState codeState = (D.MutableState) dateFormat;
                        String code = (String) codeState.getValue();
                        v.KeyboardOptions codeOptions = new v.KeyboardOptions(0, 3, 0, 27);
                        composer2.a0(1409564232);
                        Object onCodeChange = composer2.P();
                        if (onCodeChange == emptySlot) {
                            // This uses the same remember pattern as the input writer, here
                            // writing into codeState.
                            onCodeChange = new l0.StateWriter(codeState, 16);
                            composer2.updateRememberedValue(onCodeChange);
                        }
                        kotlin.jvm.functions.Function1 codeCallback = (kotlin.jvm.functions.Function1) onCodeChange;
                        composer2.end(false);
                        B.OutlinedTextField.outlinedTextField(code, codeCallback, fillWidth, false, false, null, L.ComposableLambdas.composableLambda(composer2, 1366027897, new FieldLabelContent(strings, 29)), null, null, null, null, null, null, false, null, codeOptions, null, true, 0, 0, null, null, null, composer2, 1573296, 12779520, 0, 8224696);
                        // Confirm is enabled only while not loading and when the code has exactly
                        // 6 characters: "12345" has length 5 and stays disabled, while "123456"
                        // enables it. SignInCodeAction kind 1 receives codeState where kind 0
                        // received the code-sent state.
                        B.Buttons.button(new SignInCodeAction(settingsViewModel, loadingState, errorState, inputState, codeState, 1), fillWidth, !((Boolean) loadingState.getValue()).booleanValue() && ((String) codeState.getValue()).length() == 6, null, null, null, null, null, null, L.ComposableLambdas.composableLambda(composer2, -2054894769, new ButtonLabelContent(strings, 26)), composer2, 805306416, 504);
                    }
                    composer2.end(false);
                    String error = (String) errorState.getValue();
                    composer2.a0(1409593367);
                    // A null error shows nothing. Any other String, even an empty one, is drawn in
                    // the color scheme's w color with typography k.
                    if (error != null) {
                        Text.text(error, null, ((B.ColorScheme) composer2.consume(B.LocalColorScheme.INSTANCE)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(typographyLocal)).k, composer2, 0, 0, 65530);
                    }
                    composer2.end(false);
                    composer2.a0(1409598638);
                    // The dismiss callback is rebuilt when composer.g(onClick) or
                    // composer.h(expanded) returns true, or when the slot is still empty. The
                    // non-short-circuit | makes both calls run every time.
                    boolean dismissChanged = composer2.g(this.onClick) | composer2.h(expanded);
                    Object onDismissClick = composer2.P();
                    if (dismissChanged || onDismissClick == emptySlot) {
                        onDismissClick = new t.a_2((Function1) this.onClick, expanded, 1);
                        composer2.updateRememberedValue(onDismissClick);
                    }
                    kotlin.jvm.functions.Function0 dismissAction = (kotlin.jvm.functions.Function0) onDismissClick;
                    composer2.end(false);
                    B.Buttons.outlinedButton(dismissAction, fillWidth, false, null, null, null, null, null, null, L.ComposableLambdas.composableLambda(composer2, -361504202, new ButtonLabelContent(strings, 25)), composer2, 805306416, 508);
                    D.LayoutSteps.endFour(composer2, false, true, false, false);
                }
                return unit;
        }
    }
}
