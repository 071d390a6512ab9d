package k

import B.Z1_2
import B.b2
import B.c2_2
import D.DayClickAction
import D.K0_2
import D.b0_2
import D.f1_2
import D.g1_2
import D.o0_2
import D.s0_2
import androidx.compose.foundation.layout.FillElement
import i0.V_2
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import kotlin.jvm.internal.Lambda
import l.g0_2
import app.i18n.AppStrings
import p.S_2
import p.T_2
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

    constructor(
        transition: g0_2?,
        targetState: Any?,
        transitionSpec: Function1<Any?, Any?>?,
        transitionScope: k_2?,
        stateHolder: N.s_2?,
        content: L.a_2?,
    ) : this(0, transition, targetState, transitionSpec, transitionScope, stateHolder, content)

    /**
     * The field order differs from the parameter order. onDayClick goes to l, markedDates to o,
     * rangeStart to holderOrStart and rangeEnd to q, and invoke reads them from those fields.
     */
    constructor(
        strings: AppStrings?,
        monthState: D.g0_2?,
        markedDates: Set<*>?,
        rangeStart: LocalDate?,
        rangeEnd: LocalDate?,
        onDayClick: Function1<Any?, Any?>?,
    ) : this(1, strings, monthState, onDayClick, markedDates, rangeStart, rangeEnd)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as D.s_2
                // U() runs alone only when the 0xb bits of the second argument equal 2 and G() is
                // true; nothing else in this variant executes then.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    composer.a0(-492369756)
                    var rememberedTransform = composer.P()
                    val empty: b0_2 = D.l_2.a
                    val transitionSpec = l
                    val transitionScope = this.o as k_2?
                    if (rememberedTransform === empty) {
                        // On the first pass transitionSpec must be non-null, or `!!` throws
                        // NullPointerException. After that the stored s_2 is reused and this block
                        // does not call it again.
                        rememberedTransform = transitionSpec!!.invoke(transitionScope) as s_2?
                        composer.m0(rememberedTransform)
                    }
                    composer.t(false)
                    val transform = rememberedTransform as s_2
                    val transition = this.m as g0_2
                    val currentState = transition.c().c()
                    val targetState = n
                    // The equality is boxed so it can go through g. When g reports a change, the
                    // exit value below is recomputed.
                    val isCurrent: Any = currentState == targetState
                    composer.a0(1157296644)
                    val currentChanged = composer.g(isCurrent)
                    var rememberedExit = composer.P()
                    if (currentChanged || rememberedExit === empty) {
                        // If the transition's current state equals targetState, the exit is F_2.b.
                        // Otherwise transitionSpec runs again and only the b of its result is
                        // kept.
                        rememberedExit = if (transition.c().c() == targetState) F_2.b else (transitionSpec!!.invoke(transitionScope) as s_2).b
                        composer.m0(rememberedExit)
                    }
                    composer.t(false)
                    val exitTransition = rememberedExit as F_2?
                    composer.a0(-492369756)
                    var rememberedElement = composer.P()
                    val currentStateHolder: o0_2 = transition.c
                    // i_2 is created once per slot. Its b is set here and again on every pass
                    // below.
                    if (rememberedElement === empty) {
                        val isTarget = targetState == currentStateHolder.getValue()
                        val created = i_2()
                        rememberedElement = created
                        created.b = isTarget
                        composer.m0(rememberedElement)
                    }
                    composer.t(false)
                    val targetElement = rememberedElement as i_2
                    val enterTransition: E_2 = transform.a
                    val layoutModifier = androidx.compose.ui.layout.a_2.b(P.i_2.b, i0.r_2(transform, 1))
                    // This is reassigned on every pass so the remembered element follows the
                    // holder's current value, not just the value it had when created.
                    targetElement.b = targetState == currentStateHolder.getValue()
                    val modifier = layoutModifier.g(targetElement)
                    val visiblePredicate = D.F_2(targetState, 15)
                    composer.a0(841088387)
                    val exitChanged = composer.g(exitTransition)
                    var rememberedDisposal = composer.P()
                    if (exitChanged || rememberedDisposal === empty) {
                        // The predicate is rebuilt when g reports that exitTransition changed, or
                        // on the first pass.
                        rememberedDisposal = D.r_2(exitTransition, 6)
                        composer.m0(rememberedDisposal)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val shouldDispose = rememberedDisposal as Function2<Any?, Any?, Any?>?
                    composer.t(false)
                    val content = this.q as K2.g_2? as L.a_2?
                    val stateHolder = this.holderOrStart as N.s_2?
                    val composable = L.f_2.b(composer, -616195562, c_2(transitionScope, targetState, stateHolder, content, 0))
                    androidx.compose.animation.a_2.a(this.m as g0_2?, visiblePredicate, modifier, enterTransition, exitTransition, shouldDispose, composable, composer, 12582912)
                }
                return Unit
            }
            else -> {
                val composer = p1 as D.s_2
                // Same rule as the other variant: when the 0xb bits equal 2 and G() is true, only
                // U() runs.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    val modifierCompanion = P.i_2.b
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    val largeSpacing = 16f
                    // largeSpacing (16) is also reused further down as the gap between the two
                    // legend entries.
                    val columnModifier = androidx.compose.foundation.layout.a_2.h(fillWidth, largeSpacing, 12f)
                    composer.a0(-483455358)
                    val columnPolicy: i0.G_2 = p.u_2.a(p.i_2.c, composer)
                    composer.a0(-1323940314)
                    val columnHash = composer.P
                    val columnLocals: s0_2 = composer.p()
                    val nodeFactory: k0.n_2 = k0.i_2.b
                    val columnContent: L.a_2 = V_2.i(columnModifier)
                    // This is computed once and checked before every node below. If composer.a is
                    // not a D.d_2, D.u_2.E() is called and a NullPointerException is thrown before
                    // that node is emitted.
                    val hasApplier = composer.a is D.d_2
                    if (!hasApplier) {
                        D.u_2.E()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.O_3) {
                        composer.o(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy: k0.h_2 = k0.i_2.e
                    D.u_2.R(composer, setMeasurePolicy, columnPolicy)
                    val setLocals: k0.h_2 = k0.i_2.d
                    D.u_2.R(composer, setLocals, columnLocals)
                    val setHash: k0.h_2 = k0.i_2.f
                    // The hash step runs only when O_3 is true or when P() differs from
                    // columnHash; the same rule repeats for every node below.
                    if (composer.O_3 || composer.P() != columnHash) {
                        D.m_2.t(columnHash, composer, columnHash, setHash)
                    }
                    D.m_2.u(0, columnContent, K0_2(composer), composer, 2058660585)
                    val headerArrangement: p.c_2 = p.i_2.f
                    val rowAlignment: P.c_2 = P.a_2.o
                    composer.a0(693286680)
                    val headerPolicy: i0.G_2 = S_2.a(headerArrangement, rowAlignment, composer)
                    composer.a0(-1323940314)
                    val headerHash = composer.P
                    val headerLocals: s0_2 = composer.p()
                    val headerContent: L.a_2 = V_2.i(fillWidth)
                    if (!hasApplier) {
                        D.u_2.E()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.O_3) {
                        composer.o(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    D.u_2.R(composer, setMeasurePolicy, headerPolicy)
                    D.u_2.R(composer, setLocals, headerLocals)
                    if (composer.O_3 || composer.P() != headerHash) {
                        D.m_2.t(headerHash, composer, headerHash, setHash)
                    }
                    D.m_2.u(0, headerContent, K0_2(composer), composer, 2058660585)
                    composer.a0(-1654553337)
                    var rememberedPrevious = composer.P()
                    val empty: b0_2 = D.l_2.a
                    val monthState = n as D.g0_2
                    if (rememberedPrevious === empty) {
                        // This is created once per slot and kept across passes. It captures
                        // monthState itself, not the YearMonth that is current at creation.
                        rememberedPrevious = StateActions(monthState, 0)
                        composer.m0(rememberedPrevious)
                    }
                    val previousMonth = rememberedPrevious as Function0<*>?
                    composer.t(false)
                    val strings = this.m as AppStrings
                    B.V_2.e(previousMonth, null, false, null, null, L.f_2.b(composer, -640901825, IconComposables(strings, 0)), composer, 196614)
                    val month = monthState.getValue() as YearMonth
                    val locale = strings.locale
                    var displayName = month.month.getDisplayName(TextStyle.FULL, locale)
                    // Only the first character is upper-cased, so a locale that returns a
                    // lower-case month name still shows a capital; the year follows after one
                    // space.
                    displayName = displayName.replaceFirstChar { it.uppercase() }
                    Z1_2.b(displayName + " " + month.year, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, (composer.m(c2_2.a) as b2).h, composer, 0, 0, 65534)
                    composer.a0(-1654540890)
                    var rememberedNext = composer.P()
                    if (rememberedNext === empty) {
                        rememberedNext = StateActions(monthState, 1)
                        composer.m0(rememberedNext)
                    }
                    val nextMonth = rememberedNext as Function0<*>?
                    composer.t(false)
                    B.V_2.e(nextMonth, null, false, null, null, L.f_2.b(composer, -1722452888, IconComposables(strings, 1)), composer, 196614)
                    D.m_2.w(composer, false, true, false, false)
                    val smallSpacing = 4f
                    d0.c_2.i(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, smallSpacing))
                    composer.a0(693286680)
                    val rowArrangement: p.d_2 = p.i_2.a
                    val gridAlignment: P.c_2 = P.a_2.n
                    val weekdayPolicy: i0.G_2 = S_2.a(rowArrangement, gridAlignment, composer)
                    composer.a0(-1323940314)
                    val weekdayHash = composer.P
                    val weekdayLocals: s0_2 = composer.p()
                    val weekdayContent: L.a_2 = V_2.i(fillWidth)
                    if (!hasApplier) {
                        D.u_2.E()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.O_3) {
                        composer.o(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    D.u_2.R(composer, setMeasurePolicy, weekdayPolicy)
                    D.u_2.R(composer, setLocals, weekdayLocals)
                    if (composer.O_3 || composer.P() != weekdayHash) {
                        D.m_2.t(weekdayHash, composer, weekdayHash, setHash)
                    }
                    D.m_2.u(0, weekdayContent, K0_2(composer), composer, 2058660585)
                    composer.a0(-1654530457)
                    @Suppress("UNCHECKED_CAST")
                    for (weekday in strings.weekdayNames as List<String>) {
                        val cellModifier = T_2.a()
                        val labelStyle: s0.x_2 = (composer.m(c2_2.a) as b2).n
                        Z1_2.b(weekday, cellModifier, (composer.m(B.O_2.a) as B.M_2).s, 0L, null, null, null, 0L, null, D0.i_2(3), 0L,
                                0, false, 0, 0, null, labelStyle, composer, 0, 0, 65016)
                    }
                    val monthValue: f1_2 = monthState
                    D.m_2.w(composer, false, false, true, false)
                    composer.t(false)
                    d0.c_2.i(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, smallSpacing))
                    val firstDay = (monthValue.getValue() as YearMonth).atDay(1)
                    val lengthOfMonth = (monthValue.getValue() as YearMonth).lengthOfMonth()
                    // Number of empty cells before the first day, with weeks starting on Monday
                    val leadingBlanks = (firstDay.dayOfWeek.value + 6) % 7
                    // For example, a month starting on a Monday (value 1) gives (1+6)%7 = 0
                    // blanks, and one starting on a Sunday (value 7) gives 6. Six rows give 42
                    // cells, which covers the largest case of 6 blanks plus 31 days = 37.
                    composer.a0(701211034)
                    // Six week rows of seven day cells
                    for (week in 0 until 6) {
                        val weekModifier: FillElement = androidx.compose.foundation.layout.c_2.a
                        composer.a0(693286680)
                        val weekPolicy: i0.G_2 = S_2.a(p.i_2.a, gridAlignment, composer)
                        composer.a0(-1323940314)
                        val weekHash = composer.P
                        val weekLocals: s0_2 = composer.p()
                        val weekNodeFactory: k0.n_2 = k0.i_2.b
                        val weekContent: L.a_2 = V_2.i(weekModifier)
                        if (!hasApplier) {
                            D.u_2.E()
                            throw NullPointerException()
                        }
                        composer.d0()
                        if (composer.O_3) {
                            composer.o(weekNodeFactory)
                        } else {
                            composer.p0()
                        }
                        D.u_2.R(composer, k0.i_2.e, weekPolicy)
                        D.u_2.R(composer, k0.i_2.d, weekLocals)
                        val weekSetHash: k0.h_2 = k0.i_2.f
                        if (composer.O_3 || composer.P() != weekHash) {
                            D.m_2.t(weekHash, composer, weekHash, weekSetHash)
                        }
                        D.m_2.u(0, weekContent, K0_2(composer), composer, 2058660585)
                        composer.a0(-1654495200)
                        for (weekdayIndex in 0 until 7) {
                            // day ranges from 1 - leadingBlanks to 42 - leadingBlanks. For
                            // example, with 2 blanks, week 0 index 0 gives -1 and index 2 gives 1.
                            val day = week * 7 + weekdayIndex - leadingBlanks + 1
                            val cellModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.b(T_2.a()),
                                    3f)
                            composer.a0(733328855)
                            val boxPolicy: i0.G_2 = p.o_2.c(P.a_2.k, false, composer)
                            composer.a0(-1323940314)
                            val boxHash = composer.P
                            val boxLocals: s0_2 = composer.p()
                            val boxNodeFactory: k0.n_2 = k0.i_2.b
                            val boxContent: L.a_2 = V_2.i(cellModifier)
                            if (!hasApplier) {
                                D.u_2.E()
                                throw NullPointerException()
                            }
                            composer.d0()
                            if (composer.O_3) {
                                composer.o(boxNodeFactory)
                            } else {
                                composer.p0()
                            }
                            D.u_2.R(composer, k0.i_2.e, boxPolicy)
                            D.u_2.R(composer, k0.i_2.d, boxLocals)
                            val boxSetHash: k0.h_2 = k0.i_2.f
                            if (composer.O_3 || composer.P() != boxHash) {
                                D.m_2.t(boxHash, composer, boxHash, boxSetHash)
                            }
                            D.m_2.u(0, boxContent, K0_2(composer), composer, 2058660585)
                            composer.a0(-1641919413)
                            // Cells outside 1..lengthOfMonth still emit their box node, so every
                            // row keeps seven cells; only DayCell is skipped.
                            if (1 <= day && day <= lengthOfMonth) {
                                val date = (monthValue.getValue() as YearMonth).atDay(day)
                                // A null o throws at this cast as soon as any in-range day is
                                // drawn. contains matches only LocalDate elements equal to date.
                                val hasEntry = (this.o as Set<*>).contains(date)
                                // A null rangeStart or rangeEnd equals no date, so no cell gets
                                // that end marked.
                                val isRangeStart = date == (this.holderOrStart as LocalDate?)
                                val isRangeEnd = date == (this.q as LocalDate?)
                                val onDayClick = l
                                // DayClickAction variant 14 pairs onDayClick with this cell's own date, so
                                // each cell's action carries a different date.
                                DiaryEntryComposablesKt.DayCell(date, hasEntry, isRangeStart, isRangeEnd, DayClickAction(14, onDayClick, date), composer, 8)
                            }
                            D.m_2.w(composer, false, false, true, false)
                            composer.t(false)
                        }
                        D.m_2.w(composer, false, false, true, false)
                        composer.t(false)
                    }
                    composer.t(false)
                    d0.c_2.i(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 10f))
                    composer.a0(693286680)
                    val legendPolicy: i0.G_2 = S_2.a(p.i_2.a, rowAlignment, composer)
                    composer.a0(-1323940314)
                    val legendHash = composer.P
                    val legendLocals: s0_2 = composer.p()
                    val legendNodeFactory: k0.n_2 = k0.i_2.b
                    val legendContent: L.a_2 = V_2.i(modifierCompanion)
                    if (!hasApplier) {
                        D.u_2.E()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.O_3) {
                        composer.o(legendNodeFactory)
                    } else {
                        composer.p0()
                    }
                    D.u_2.R(composer, k0.i_2.e, legendPolicy)
                    D.u_2.R(composer, k0.i_2.d, legendLocals)
                    val legendSetHash: k0.h_2 = k0.i_2.f
                    if (composer.O_3 || composer.P() != legendHash) {
                        D.m_2.t(legendHash, composer, legendHash, legendSetHash)
                    }
                    D.m_2.u(0, legendContent, K0_2(composer), composer, 2058660585)
                    DiaryEntryComposablesKt.LegendMarker(DiaryEntryComposablesKt.firstLegendMarker, composer, 6)
                    val markerSpacing = 6f
                    d0.c_2.i(composer, androidx.compose.foundation.layout.c_2.k(modifierCompanion, markerSpacing))
                    val typographyLocal: g1_2 = c2_2.a
                    val firstLabelStyle: s0.x_2 = (composer.m(typographyLocal) as b2).n
                    val colorSchemeLocal: g1_2 = B.O_2.a
                    val firstLabelColor = (composer.m(colorSchemeLocal) as B.M_2).s
                    Z1_2.b(strings.firstLegendLabel, null, firstLabelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, firstLabelStyle, composer, 0,
                            0, 65530)
                    d0.c_2.i(composer, androidx.compose.foundation.layout.c_2.k(modifierCompanion, largeSpacing))
                    DiaryEntryComposablesKt.LegendMarker(DiaryEntryComposablesKt.secondLegendMarker, composer, 6)
                    d0.c_2.i(composer, androidx.compose.foundation.layout.c_2.k(modifierCompanion, markerSpacing))
                    val secondLabelStyle: s0.x_2 = (composer.m(typographyLocal) as b2).n
                    val secondLabelColor = (composer.m(colorSchemeLocal) as B.M_2).s
                    Z1_2.b(strings.secondLegendLabel, null, secondLabelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondLabelStyle, composer, 0,
                            0, 65530)
                    D.m_2.w(composer, false, true, false, false)
                    D.m_2.w(composer, false, true, false, false)
                }
                return Unit
            }
        }
    }
}
