/*
 * Kind 0, built by the transition constructor, does four things. It remembers a content transform,
 * an exit transition, child data and a dispose predicate. It then hands them, with a fresh
 * visibility predicate, to the enter/exit wrapper around the content for one target state. The
 * other kind, built by the calendar constructor, draws a column: a header with previous and next
 * month buttons, a weekday row, a six-by-seven day grid and a two-item legend. Both bodies read
 * their inputs from the shared fields and test the same skip condition before composing anything.
 */
package k

import B.Text
import B.Typography
import B.LocalTypography
import D.DayClickAction
import D.SkippableUpdater
import D.EmptySlot
import D.State
import D.StaticCompositionLocal
import D.StateHolder
import D.CompositionLocalMap
import androidx.compose.foundation.layout.FillElement
import i0.Materializer
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import kotlin.jvm.internal.Lambda
import l.Transition
import app.i18n.AppStrings
import p.RowMeasurePolicy
import p.RowScope
import app.diary.ui.DiaryEntryComposablesKt
import app.diary.ui.IconComposables
import app.diary.ui.StateActions

/**
 * A two-argument lambda shared by two bodies, chosen by kind. The fields mean different things per
 * variant, depending on which secondary constructor filled them.
 */
class MonthCalendarLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val m: Any?,
    @JvmField val n: Any?,
    @JvmField val l: Function1<Any?, Any?>?,
    @JvmField val o: Any?,
    @JvmField val holderOrStart: Any?,
    @JvmField val q: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The fields take the parameters in order: transition to m, targetState to n, transitionSpec
     * to l, transitionScope to o, stateHolder to holderOrStart and content to q.
     */
    constructor(
        transition: Transition?,
        targetState: Any?,
        transitionSpec: Function1<Any?, Any?>?,
        transitionScope: AnimatedContentScope?,
        stateHolder: N.SaveableStateHolder?,
        content: L.ComposableLambdaImpl?,
    ) : this(0, transition, targetState, transitionSpec, transitionScope, stateHolder, content)

    /**
     * The field order differs from the parameter order. onDayClick goes to l, markedDates to o,
     * rangeStart to holderOrStart and rangeEnd to q, and invoke reads them from those fields.
     */
    constructor(
        strings: AppStrings?,
        monthState: D.MutableState?,
        markedDates: Set<*>?,
        rangeStart: LocalDate?,
        rangeEnd: LocalDate?,
        onDayClick: Function1<Any?, Any?>?,
    ) : this(1, strings, monthState, onDayClick, markedDates, rangeStart, rangeEnd)

    /**
     * p1 is always cast to the composer and p2 to a Number whose bits are tested, so a call with
     * other argument types throws a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Only the transition constructor gives kind 0; the calendar constructor gives 1,
            // which takes the else branch.
            0 -> {
                val composer = p1 as D.Composer
                // skipToGroupEnd() runs alone only when the 0xb bits of the second argument equal 2 and G() is
                // true; nothing else in this variant executes then.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.a0(-492369756)
                    var rememberedTransform = composer.P()
                    // empty is the marker each remembered slot is compared with by identity to
                    // detect a first pass, and the same marker serves all four remembered values
                    // in this branch.
                    val empty: EmptySlot = D.l_2.a
                    val transitionSpec = l
                    // transitionScope is passed to every transitionSpec call and to the content
                    // body, so a null scope reaches both.
                    val transitionScope = this.o as AnimatedContentScope?
                    if (rememberedTransform === empty) {
                        // On the first pass transitionSpec must be non-null, or `!!` throws
                        // NullPointerException. After that the stored ContentTransform is reused and this block
                        // does not call it again.
                        rememberedTransform = transitionSpec!!.invoke(transitionScope) as ContentTransform?
                        composer.updateRememberedValue(rememberedTransform)
                    }
                    composer.end(false)
                    // The cast is to a non-null ContentTransform, so a spec that returned null
                    // throws here, after the null was already stored.
                    val transform = rememberedTransform as ContentTransform
                    // m is cast to a non-null Transition here, so a kind-0 instance built with a
                    // null transition throws at this point, after the transform has been stored.
                    val transition = this.m as Transition
                    // currentState is what transition.c().c() returns on this pass, and it is
                    // compared with n, the target this content was created for.
                    val currentState = transition.c().c()
                    val targetState = n
                    // The equality is boxed so it can go through g. When g reports a change, the
                    // exit value below is recomputed.
                    val isCurrent: Any = currentState == targetState
                    composer.a0(1157296644)
                    val currentChanged = composer.g(isCurrent)
                    var rememberedExit = composer.P()
                    if (currentChanged || rememberedExit === empty) {
                        // If the transition's current state equals targetState, the exit is ExitTransition.None.
                        // Otherwise transitionSpec runs again and only the b of its result is
                        // kept.
                        rememberedExit = if (transition.c().c() == targetState) ExitTransition.None else (transitionSpec!!.invoke(transitionScope) as ContentTransform).exit
                        composer.updateRememberedValue(rememberedExit)
                    }
                    composer.end(false)
                    // The same exitTransition value keys the dispose predicate below and goes to
                    // the wrapper, so both see the exit chosen on this pass.
                    val exitTransition = rememberedExit as ExitTransition?
                    composer.a0(-492369756)
                    var rememberedElement = composer.P()
                    val currentStateHolder: StateHolder = transition.c
                    // AnimatedContentChildData is created once per slot. Its isTarget is set here and again on every pass
                    // below.
                    if (rememberedElement === empty) {
                        val isTarget = targetState == currentStateHolder.getValue()
                        val created = AnimatedContentChildData()
                        rememberedElement = created
                        created.isTarget = isTarget
                        composer.updateRememberedValue(rememberedElement)
                    }
                    composer.end(false)
                    val targetElement = rememberedElement as AnimatedContentChildData
                    val enterTransition: EnterTransition = transform.enter
                    // The measure step is built from the remembered transform, the same
                    // ContentTransform that supplies enterTransition just above.
                    val layoutModifier = androidx.compose.ui.layout.LayoutModifierKt.b(P.ModifierCompanion.INSTANCE, i0.AnimatedContentMeasure(transform, 1))
                    // This is reassigned on every pass so the remembered element follows the
                    // holder's current value, not just the value it had when created.
                    targetElement.isTarget = targetState == currentStateHolder.getValue()
                    // The child data is chained after the layout modifier, so the modifier passed
                    // to the wrapper carries the isTarget value just set.
                    val modifier = layoutModifier.g(targetElement)
                    // visiblePredicate is built from targetState without being remembered, so a
                    // new one is made on every pass.
                    val visiblePredicate = D.VisibleWhileTarget(targetState, 15)
                    composer.a0(841088387)
                    val exitChanged = composer.g(exitTransition)
                    var rememberedDisposal = composer.P()
                    if (exitChanged || rememberedDisposal === empty) {
                        // The predicate is rebuilt when g reports that exitTransition changed, or
                        // on the first pass.
                        rememberedDisposal = D.NeverDispose(exitTransition, 6)
                        composer.updateRememberedValue(rememberedDisposal)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val shouldDispose = rememberedDisposal as Function2<Any?, Any?, Any?>?
                    composer.end(false)
                    // content and stateHolder come from q and holderOrStart, the last two
                    // parameters of the kind-0 constructor.
                    val content = this.q as L.ComposableLambdaImpl?
                    val stateHolder = this.holderOrStart as N.SaveableStateHolder?
                    val composable = L.ComposableLambdas.composableLambda(composer, -616195562, AnimatedContentBody(transitionScope, targetState, stateHolder, content, 0))
                    // This call casts m to a nullable Transition, unlike the non-null cast above.
                    // It receives the predicate, modifier, enter, exit and dispose values computed
                    // on this pass.
                    androidx.compose.animation.AnimatedEnterExit.a(this.m as Transition?, visiblePredicate, modifier, enterTransition, exitTransition, shouldDispose, composable, composer, 12582912)
                }
                // Both branches return Unit whether they skipped or composed, so callers get no
                // value from either variant.
                return Unit
            }
            else -> {
                // The calendar lays out, top to bottom, the following, all as children of one
                // padded full-width column: a header row, a 4-unit spacer, a weekday row, another
                // 4-unit spacer, six week rows, a 10-unit spacer and a legend row.
                val composer = p1 as D.Composer
                // Same rule as the other variant: when the 0xb bits equal 2 and G() is true, only
                // skipToGroupEnd() runs.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = P.ModifierCompanion.INSTANCE
                    val fillWidth: FillElement = androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxWidth
                    val largeSpacing = 16f
                    // largeSpacing (16) is also reused further down as the gap between the two
                    // legend entries.
                    val columnModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingSymmetric(fillWidth, largeSpacing, 12f)
                    composer.a0(-483455358)
                    val columnPolicy: i0.MeasurePolicy = p.ColumnMeasurePolicy.columnMeasurePolicy(p.Arrangement.c, composer)
                    composer.a0(-1323940314)
                    // columnHash is taken before the node is made, and it is the value compared
                    // with P() and written through SetCompositeKeyHash below.
                    val columnHash = composer.P
                    val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val nodeFactory: k0.NodeConstructor = k0.ComposeUiNode.Constructor
                    // columnContent is built from columnModifier, so the fill-width and padding
                    // reach the column through applyModifierAndStartContent rather than through
                    // the node factory.
                    val columnContent: L.ComposableLambdaImpl = Materializer.materializerOf(columnModifier)
                    // This is computed once and checked before every node below. If composer.a is
                    // not a D.d_2, D.u_2.E() is called and a NullPointerException is thrown before
                    // that node is emitted.
                    val hasApplier = composer.a is D.d_2
                    if (!hasApplier) {
                        D.u_2.E()
                        throw NullPointerException()
                    }
                    composer.d0()
                    // On an inserting pass a new node comes from nodeFactory; otherwise p0() is
                    // called instead of creating one.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy: k0.NodeSetter = k0.ComposeUiNode.SetMeasurePolicy
                    // The measure policy and the composition-local map are written to the node on
                    // every pass, before the hash check and the content.
                    D.u_2.R(composer, setMeasurePolicy, columnPolicy)
                    val setLocals: k0.NodeSetter = k0.ComposeUiNode.SetCompositionLocalMap
                    D.u_2.R(composer, setLocals, columnLocals)
                    val setHash: k0.NodeSetter = k0.ComposeUiNode.SetCompositeKeyHash
                    // The hash step runs only when O_3 is true or when P() differs from
                    // columnHash; the same rule repeats for every node below.
                    if (composer.inserting || composer.P() != columnHash) {
                        D.LayoutSteps.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    // The column's content starts here and stays open until the last of the two
                    // endFour calls after the legend, so every row below becomes a child of this
                    // column.
                    D.LayoutSteps.applyModifierAndStartContent(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
                    val headerArrangement: p.HorizontalArrangement = p.Arrangement.f
                    val rowAlignment: P.Alignment = P.Alignments.o
                    composer.a0(693286680)
                    val headerPolicy: i0.MeasurePolicy = RowMeasurePolicy.rowMeasurePolicy(headerArrangement, rowAlignment, composer)
                    composer.a0(-1323940314)
                    val headerHash = composer.P
                    val headerLocals: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val headerContent: L.ComposableLambdaImpl = Materializer.materializerOf(fillWidth)
                    if (!hasApplier) {
                        D.u_2.E()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    D.u_2.R(composer, setMeasurePolicy, headerPolicy)
                    D.u_2.R(composer, setLocals, headerLocals)
                    if (composer.inserting || composer.P() != headerHash) {
                        D.LayoutSteps.setCompositeKeyHash(headerHash, composer, headerHash, setHash)
                    }
                    D.LayoutSteps.applyModifierAndStartContent(0, headerContent, SkippableUpdater(composer), composer, 2058660585)
                    composer.a0(-1654553337)
                    // Each month button's action has its own slot, and each slot is filled once
                    // when it still holds the empty marker.
                    var rememberedPrevious = composer.P()
                    val empty: EmptySlot = D.l_2.a
                    val monthState = n as D.MutableState
                    if (rememberedPrevious === empty) {
                        // This is created once per slot and kept across passes. It captures
                        // monthState itself, not the YearMonth that is current at creation.
                        rememberedPrevious = StateActions(monthState, 0)
                        composer.updateRememberedValue(rememberedPrevious)
                    }
                    val previousMonth = rememberedPrevious as Function0<*>?
                    composer.end(false)
                    val strings = this.m as AppStrings
                    // The previous button gets the remembered action and an icon from
                    // IconComposables variant 0; the next button below uses variant 1.
                    B.Buttons.iconButton(previousMonth, null, false, null, null, L.ComposableLambdas.composableLambda(composer, -640901825, IconComposables(strings, 0)), composer, 196614)
                    // monthState must hold a YearMonth; the cast throws for any other value.
                    val month = monthState.getValue() as YearMonth
                    val locale = strings.locale
                    // The month name comes from the strings' locale in full form, e.g. month 3
                    // with an English locale gives March.
                    var displayName = month.month.getDisplayName(TextStyle.FULL, locale)
                    // Only the first character is upper-cased, so a locale that returns a
                    // lower-case month name still shows a capital; the year follows after one
                    // space.
                    displayName = displayName.replaceFirstChar { it.uppercase() }
                    Text.text(displayName + " " + month.year, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, (composer.consume(LocalTypography.INSTANCE) as Typography).h, composer, 0, 0, 65534)
                    composer.a0(-1654540890)
                    var rememberedNext = composer.P()
                    // The next action is remembered in its own slot in the same way, but with
                    // StateActions variant 1, and it also captures monthState itself.
                    if (rememberedNext === empty) {
                        rememberedNext = StateActions(monthState, 1)
                        composer.updateRememberedValue(rememberedNext)
                    }
                    val nextMonth = rememberedNext as Function0<*>?
                    composer.end(false)
                    B.Buttons.iconButton(nextMonth, null, false, null, null, L.ComposableLambdas.composableLambda(composer, -1722452888, IconComposables(strings, 1)), composer, 196614)
                    // This endFour closes the header row, so the spacer that follows sits in the
                    // column between the header and the weekday row.
                    D.LayoutSteps.endFour(composer, false, true, false, false)
                    // smallSpacing, 4 units, is used twice: after the header and after the weekday
                    // row.
                    val smallSpacing = 4f
                    d0.Spacer.spacer(composer, androidx.compose.foundation.layout.SizeModifiers.height(modifierCompanion, smallSpacing))
                    composer.a0(693286680)
                    val rowArrangement: p.HorizontalOrVerticalArrangement = p.Arrangement.a
                    // The weekday row and every week row share p.Arrangement.a and gridAlignment,
                    // and each of their cells uses the modifier from RowScope.a().
                    val gridAlignment: P.Alignment = P.Alignments.n
                    val weekdayPolicy: i0.MeasurePolicy = RowMeasurePolicy.rowMeasurePolicy(rowArrangement, gridAlignment, composer)
                    composer.a0(-1323940314)
                    val weekdayHash = composer.P
                    val weekdayLocals: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val weekdayContent: L.ComposableLambdaImpl = Materializer.materializerOf(fillWidth)
                    if (!hasApplier) {
                        D.u_2.E()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    D.u_2.R(composer, setMeasurePolicy, weekdayPolicy)
                    D.u_2.R(composer, setLocals, weekdayLocals)
                    if (composer.inserting || composer.P() != weekdayHash) {
                        D.LayoutSteps.setCompositeKeyHash(weekdayHash, composer, weekdayHash, setHash)
                    }
                    D.LayoutSteps.applyModifierAndStartContent(0, weekdayContent, SkippableUpdater(composer), composer, 2058660585)
                    composer.a0(-1654530457)
                    @Suppress("UNCHECKED_CAST")
                    for (weekday in strings.weekdayNames as List<String>) {
                        val cellModifier = RowScope.a()
                        val labelStyle: s0.TextStyle = (composer.consume(LocalTypography.INSTANCE) as Typography).n
                        // Each label uses the color-scheme field s and the typography field n, the
                        // same pair the two legend labels use.
                        Text.text(weekday, cellModifier, (composer.consume(B.LocalColorScheme.INSTANCE) as B.ColorScheme).s, 0L, null, null, null, 0L, null, D0.TextAlign(3), 0L,
                                0, false, 0, 0, null, labelStyle, composer, 0, 0, 65016)
                    }
                    // monthValue is the same object as monthState seen as State, so the header
                    // title and the grid read one state.
                    val monthValue: State = monthState
                    D.LayoutSteps.endFour(composer, false, false, true, false)
                    composer.end(false)
                    d0.Spacer.spacer(composer, androidx.compose.foundation.layout.SizeModifiers.height(modifierCompanion, smallSpacing))
                    val firstDay = (monthValue.getValue() as YearMonth).atDay(1)
                    // lengthOfMonth comes from YearMonth, so leap years are handled, e.g. February
                    // gives 28 or 29.
                    val lengthOfMonth = (monthValue.getValue() as YearMonth).lengthOfMonth()
                    // Number of empty cells before the first day, with weeks starting on Monday
                    val leadingBlanks = (firstDay.dayOfWeek.value + 6) % 7
                    // For example, a month starting on a Monday (value 1) gives (1+6)%7 = 0
                    // blanks, and one starting on a Sunday (value 7) gives 6. Six rows give 42
                    // cells, which covers the largest case of 6 blanks plus 31 days = 37.
                    composer.a0(701211034)
                    // Six week rows of seven day cells
                    for (week in 0 until 6) {
                        // Each week row is a full-width row node built the same way as the weekday
                        // row.
                        val weekModifier: FillElement = androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxWidth
                        composer.a0(693286680)
                        val weekPolicy: i0.MeasurePolicy = RowMeasurePolicy.rowMeasurePolicy(p.Arrangement.a, gridAlignment, composer)
                        composer.a0(-1323940314)
                        val weekHash = composer.P
                        val weekLocals: CompositionLocalMap = composer.currentCompositionLocalMap()
                        val weekNodeFactory: k0.NodeConstructor = k0.ComposeUiNode.Constructor
                        val weekContent: L.ComposableLambdaImpl = Materializer.materializerOf(weekModifier)
                        if (!hasApplier) {
                            D.u_2.E()
                            throw NullPointerException()
                        }
                        composer.d0()
                        if (composer.inserting) {
                            composer.createNode(weekNodeFactory)
                        } else {
                            composer.p0()
                        }
                        D.u_2.R(composer, k0.ComposeUiNode.SetMeasurePolicy, weekPolicy)
                        D.u_2.R(composer, k0.ComposeUiNode.SetCompositionLocalMap, weekLocals)
                        val weekSetHash: k0.NodeSetter = k0.ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.P() != weekHash) {
                            D.LayoutSteps.setCompositeKeyHash(weekHash, composer, weekHash, weekSetHash)
                        }
                        D.LayoutSteps.applyModifierAndStartContent(0, weekContent, SkippableUpdater(composer), composer, 2058660585)
                        composer.a0(-1654495200)
                        for (weekdayIndex in 0 until 7) {
                            // day ranges from 1 - leadingBlanks to 42 - leadingBlanks. For
                            // example, with 2 blanks, week 0 index 0 gives -1 and index 2 gives 1.
                            val day = week * 7 + weekdayIndex - leadingBlanks + 1
                            // Every cell gets the same modifier chain whether it shows a day or is
                            // blank.
                            val cellModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingAll(androidx.compose.foundation.layout.PaddingModifiers.b(RowScope.a()),
                                    3f)
                            composer.a0(733328855)
                            val boxPolicy: i0.MeasurePolicy = p.BoxMeasurePolicy.boxMeasurePolicy(P.Alignments.k, false, composer)
                            composer.a0(-1323940314)
                            val boxHash = composer.P
                            val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap()
                            val boxNodeFactory: k0.NodeConstructor = k0.ComposeUiNode.Constructor
                            val boxContent: L.ComposableLambdaImpl = Materializer.materializerOf(cellModifier)
                            if (!hasApplier) {
                                D.u_2.E()
                                throw NullPointerException()
                            }
                            composer.d0()
                            if (composer.inserting) {
                                composer.createNode(boxNodeFactory)
                            } else {
                                composer.p0()
                            }
                            D.u_2.R(composer, k0.ComposeUiNode.SetMeasurePolicy, boxPolicy)
                            D.u_2.R(composer, k0.ComposeUiNode.SetCompositionLocalMap, boxLocals)
                            val boxSetHash: k0.NodeSetter = k0.ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.P() != boxHash) {
                                D.LayoutSteps.setCompositeKeyHash(boxHash, composer, boxHash, boxSetHash)
                            }
                            D.LayoutSteps.applyModifierAndStartContent(0, boxContent, SkippableUpdater(composer), composer, 2058660585)
                            composer.a0(-1641919413)
                            // Cells outside 1..lengthOfMonth still emit their box node, so every
                            // row keeps seven cells; only DayCell is skipped.
                            if (1 <= day && day <= lengthOfMonth) {
                                // atDay cannot throw here, because day is already limited to
                                // 1..lengthOfMonth.
                                val date = (monthValue.getValue() as YearMonth).atDay(day)
                                // A null o throws at this cast as soon as any in-range day is
                                // drawn. contains matches only LocalDate elements equal to date.
                                val hasEntry = (this.o as Set<*>).contains(date)
                                // A null rangeStart or rangeEnd equals no date, so no cell gets
                                // that end marked.
                                val isRangeStart = date == (this.holderOrStart as LocalDate?)
                                // If rangeStart equals rangeEnd, that single date is marked as
                                // both the start and the end.
                                val isRangeEnd = date == (this.q as LocalDate?)
                                // onDayClick is read from l for each cell and passed on without a
                                // null check.
                                val onDayClick = l
                                // DayClickAction variant 14 pairs onDayClick with this cell's own date, so
                                // each cell's action carries a different date.
                                DiaryEntryComposablesKt.DayCell(date, hasEntry, isRangeStart, isRangeEnd, DayClickAction(14, onDayClick, date), composer, 8)
                            }
                            // This endFour closes the cell's box and runs for blank cells too,
                            // matching the box opened for every cell.
                            D.LayoutSteps.endFour(composer, false, false, true, false)
                            composer.end(false)
                        }
                        // This closes the week row after its seven boxes.
                        D.LayoutSteps.endFour(composer, false, false, true, false)
                        composer.end(false)
                    }
                    // This end(false) follows the a0(701211034) call made before the week loop,
                    // and it runs after all six rows.
                    composer.end(false)
                    // A 10-unit spacer separates the grid from the legend, wider than the 4-unit
                    // spacers above.
                    d0.Spacer.spacer(composer, androidx.compose.foundation.layout.SizeModifiers.height(modifierCompanion, 10f))
                    composer.a0(693286680)
                    // Unlike the other rows, the legend row gets the bare modifier companion
                    // instead of the fill-width element, while it reuses the header's
                    // rowAlignment.
                    val legendPolicy: i0.MeasurePolicy = RowMeasurePolicy.rowMeasurePolicy(p.Arrangement.a, rowAlignment, composer)
                    composer.a0(-1323940314)
                    val legendHash = composer.P
                    val legendLocals: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val legendNodeFactory: k0.NodeConstructor = k0.ComposeUiNode.Constructor
                    val legendContent: L.ComposableLambdaImpl = Materializer.materializerOf(modifierCompanion)
                    if (!hasApplier) {
                        D.u_2.E()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.inserting) {
                        composer.createNode(legendNodeFactory)
                    } else {
                        composer.p0()
                    }
                    D.u_2.R(composer, k0.ComposeUiNode.SetMeasurePolicy, legendPolicy)
                    D.u_2.R(composer, k0.ComposeUiNode.SetCompositionLocalMap, legendLocals)
                    val legendSetHash: k0.NodeSetter = k0.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.P() != legendHash) {
                        D.LayoutSteps.setCompositeKeyHash(legendHash, composer, legendHash, legendSetHash)
                    }
                    D.LayoutSteps.applyModifierAndStartContent(0, legendContent, SkippableUpdater(composer), composer, 2058660585)
                    // Each legend item is a marker, a 6-unit gap and a label. The first item pairs
                    // firstLegendMarker with entriesLegendLabel, and the second pairs
                    // secondLegendMarker with noEntriesLegendLabel.
                    DiaryEntryComposablesKt.LegendMarker(DiaryEntryComposablesKt.firstLegendMarker, composer, 6)
                    val markerSpacing = 6f
                    d0.Spacer.spacer(composer, androidx.compose.foundation.layout.SizeModifiers.width(modifierCompanion, markerSpacing))
                    val typographyLocal: StaticCompositionLocal = LocalTypography.INSTANCE
                    val firstLabelStyle: s0.TextStyle = (composer.consume(typographyLocal) as Typography).n
                    val colorSchemeLocal: StaticCompositionLocal = B.LocalColorScheme.INSTANCE
                    val firstLabelColor = (composer.consume(colorSchemeLocal) as B.ColorScheme).s
                    Text.text(strings.entriesLegendLabel, null, firstLabelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, firstLabelStyle, composer, 0,
                            0, 65530)
                    d0.Spacer.spacer(composer, androidx.compose.foundation.layout.SizeModifiers.width(modifierCompanion, largeSpacing))
                    DiaryEntryComposablesKt.LegendMarker(DiaryEntryComposablesKt.secondLegendMarker, composer, 6)
                    d0.Spacer.spacer(composer, androidx.compose.foundation.layout.SizeModifiers.width(modifierCompanion, markerSpacing))
                    // The style and color are read again from the same two locals, so the second
                    // label matches the first.
                    val secondLabelStyle: s0.TextStyle = (composer.consume(typographyLocal) as Typography).n
                    val secondLabelColor = (composer.consume(colorSchemeLocal) as B.ColorScheme).s
                    Text.text(strings.noEntriesLegendLabel, null, secondLabelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondLabelStyle, composer, 0,
                            0, 65530)
                    // The first endFour closes the legend row, and the second closes the column
                    // opened at the top of this branch.
                    D.LayoutSteps.endFour(composer, false, true, false, false)
                    D.LayoutSteps.endFour(composer, false, true, false, false)
                }
                // This branch also returns Unit after either skipping or composing the whole
                // calendar.
                return Unit
            }
        }
    }
}
