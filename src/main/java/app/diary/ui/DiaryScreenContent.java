package app.diary.ui;

import D.f1_2;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.cyreren.app.data.CustomPlaceEntity;
import com.cyreren.app.data.DiaryEntryEntity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import app.i18n.AppStrings;

public final class DiaryScreenContent extends L2.j_2 implements K2.f_2 {
    public final boolean showSearch;
    public final List results;
    public final AppStrings strings;
    public final ZoneId zoneId;
    public final D.g0_2 query;
    public final T.d_2 controller;
    public final D.g0_2 selectedDate;
    public final f1_2 entries;
    public final D.g0_2 selectedEntry;
    public final DiaryViewModel viewModel;
    public final f1_2 places;
    public final Context context;

    public DiaryScreenContent(boolean showSearch, List results, AppStrings strings, ZoneId zoneId, D.g0_2 query, T.d_2 controller, D.g0_2 selectedDate, D.g0_2 entries, D.g0_2 selectedEntry, DiaryViewModel viewModel, D.g0_2 places, Context context) {
        super(3);
        this.showSearch = showSearch;
        this.results = results;
        this.strings = strings;
        this.zoneId = zoneId;
        this.query = query;
        this.controller = controller;
        this.selectedDate = selectedDate;
        this.entries = entries;
        this.selectedEntry = selectedEntry;
        this.viewModel = viewModel;
        this.places = places;
        this.context = context;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        p.M_2 paddingValues = (p.M_2) paddingArg;
        D.s_2 composer = (D.s_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        L2.i_2.f(paddingValues, "paddingValues");
        // When changed has no bits in 14, 4 or 2 is added depending on composer.g(paddingValues).
        // The body is bypassed only if (flags & 91) == 18 and composer.G() is true. For example,
        // changed 0 with g false gives 2, and 2 & 91 = 2, so the body runs.
        if ((((changed & 14) == 0 ? changed | (composer.g(paddingValues) ? 4 : 2) : changed) & 91) == 18 && composer.G()) {
            composer.U();
        } else {
            P.l_2 modifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.b, paddingValues);
            composer.a0(-483455358);
            i0.G_2 measurePolicy = p.u_2.a(p.i_2.c, composer);
            composer.a0(-1323940314);
            int hash = composer.P;
            D.s0_2 locals = composer.p();
            k0.j_2.g.getClass();
            k0.n_2 factory = k0.i_2.b;
            L.a_2 content = i0.V_2.i(modifier);
            // Nothing below runs unless composer.a is a D.d_2. If D.u_2.E() returns, throw null
            // raises a NullPointerException.
            if (!(composer.a instanceof D.d_2)) {
                D.u_2.E();
                throw null;
            }
            composer.d0();
            if (composer.O_3) {
                composer.o(factory);
            } else {
                composer.p0();
            }
            D.u_2.R(composer, k0.i_2.e, measurePolicy);
            D.u_2.R(composer, k0.i_2.d, locals);
            k0.h_2 setHash = k0.i_2.f;
            if (composer.O_3 || !L2.i_2.a(composer.P(), Integer.valueOf(hash))) {
                D.m_2.t(hash, composer, hash, setHash);
            }
            D.m_2.u(0, content, new D.K0_2(composer), composer, 2058660585);
            composer.a0(-1680132329);
            // Both branches close these two groups. The search branch closes them right after the
            // results. The date branch closes one at once and the other after entriesOverview.
            composer.a0(1192725717);
            boolean searching = this.showSearch;
            AppStrings strings = this.strings;
            ZoneId zone = this.zoneId;
            D.g0_2 dateState = this.selectedDate;
            if (searching) {
                D.g0_2 queryState = this.query;
                String queryText = (String) queryState.getValue();
                T.d_2 controller = this.controller;
                app.navigation.StateUpdateLambda onResult = new app.navigation.StateUpdateLambda(zone, controller, dateState, queryState, 4);
                // The weight must be greater than zero. With the literal 1.0 this never throws.
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
                }
                float weight = G1.f_2.K(1.0F, Float.MAX_VALUE);
                P.l_2 weighted = new LayoutWeightElement(weight, true).g(androidx.compose.foundation.layout.c_2.a);
                SearchUiKt.SearchResults(this.results, queryText, strings, onResult, weighted, composer, 520);
                composer.t(false);
                composer.t(false);
            } else {
                composer.t(false);
                LocalDate selected = (LocalDate) dateState.getValue();
                composer.a0(1192745167);
                Object onDate = composer.P();
                D.b0_2 empty = D.l_2.a;
                // The date callback is created once, when the slot read returns the D.l_2.a
                // marker, and stays bound to the first dateState.
                if (onDate == empty) {
                    onDate = new l0.StateWriter(dateState, 6);
                    composer.m0(onDate);
                }
                K2.c_2 selectDate = (K2.c_2) onDate;
                composer.t(false);
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
                }
                float weight = G1.f_2.K(1.0F, Float.MAX_VALUE);
                P.l_2 weighted = new LayoutWeightElement(weight, true).g(androidx.compose.foundation.layout.c_2.a);
                f1_2 entriesState = this.entries;
                // This cast holds because the constructor takes entries as a D.g0_2.
                D.g0_2 entriesMutable = (D.g0_2) entriesState;
                D.g0_2 entryState = this.selectedEntry;
                x1.DayPageComposables.dayPager(selected, selectDate, weighted, L.f_2.b(composer, -1196291505, new DayEntriesContent(strings, dateState, entriesMutable, zone, entryState)), composer, 3128);
                DiaryEntryEntity diaryEntry = (DiaryEntryEntity) entryState.getValue();
                composer.a0(1192769151);
                // The details are composed only while an entry is selected. The overview below is
                // composed either way.
                if (diaryEntry != null) {
                    List placeList = (List) this.places.getValue();
                    DiaryViewModel model = this.viewModel;
                    model.getClass();
                    L2.i_2.f(placeList, "places");
                    // The place may be null when no custom place matches the entry's coordinates.
                    // The note lookup below handles that case.
                    CustomPlaceEntity place = DiaryViewModel.findNearestCustomPlace(placeList, diaryEntry.getLatitude(), diaryEntry.getLongitude());
                    // A non-blank user note wins, then the matching place's note, else empty.
                    String note = null;
                    String userNote = diaryEntry.getUserNote();
                    if (userNote != null && !U2.t_2.O(userNote)) {
                        note = userNote;
                    }
                    if (note == null) {
                        if (place != null) {
                            note = place.getNote();
                        }
                        note = note == null ? "" : note;
                    }
                    composer.a0(-148565982);
                    Object onDismiss = composer.P();
                    if (onDismiss == empty) {
                        // Dismiss is built once, bound to entryState. The three callbacks passed
                        // to entryDetails are built anew on every pass, capturing the current
                        // entry.
                        onDismiss = new StateActions(entryState, 5);
                        composer.m0(onDismiss);
                    }
                    K2.a_2 dismiss = (K2.a_2) onDismiss;
                    composer.t(false);
                    Context context = this.context;
                    DiaryEntryComposablesKt.entryDetails(diaryEntry, note, strings, dismiss, new l1.EntrySaveAction(model, diaryEntry, context, strings, entryState, 3), new B.EntryRewriteAction(14, model, diaryEntry), new H0.EntryDeleteAction(model, diaryEntry, context, strings, entryState, 1), composer, 29056);
                }
                composer.t(false);
                List entryList = (List) entriesState.getValue();
                L2.i_2.c(zone);
                LocalDate current = (LocalDate) dateState.getValue();
                composer.a0(1192817899);
                Object onMonth = composer.P();
                if (onMonth == empty) {
                    onMonth = new l0.StateWriter(dateState, 8);
                    composer.m0(onMonth);
                }
                K2.c_2 selectMonth = (K2.c_2) onMonth;
                composer.t(false);
                // entriesOverview receives every entry, not only those of the selected date.
                DiaryEntryComposablesKt.entriesOverview(entryList, zone, current, selectMonth, strings, composer, 36424);
                composer.t(false);
            }
            D.m_2.w(composer, false, true, false, false);
        }
        return x2.l_2.a;
    }
}
