/*
 * Body of the diary screen, given the scaffold's padding: a full-size padded column that shows
 * either search results or the day view, depending on showSearch. In search mode it lists results
 * for the current query, with a result callback built from the zone, the focus manager and the
 * date and query states. Otherwise it stacks a day pager whose pages are DayEntriesContent, an
 * entry detail panel while selectedEntry holds an entry, and an entries overview. The pager, its
 * pages and the overview all share the selectedDate state, and both branches finish with the same
 * endFour call.
 */
package app.diary.ui;

import D.State;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.cyreren.app.data.CustomPlaceEntity;
import com.cyreren.app.data.DiaryEntryEntity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import app.i18n.AppStrings;

public final class DiaryScreenContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * Read once per invoke; its value decides which branch of the column runs.
     */
    public final boolean showSearch;
    /**
     * Used only in search mode, where it is passed unchanged to SearchResults.
     */
    public final List results;
    public final AppStrings strings;
    public final ZoneId zoneId;
    public final D.MutableState query;
    /**
     * Used only by the search result callback.
     */
    public final T.FocusManager controller;
    public final D.MutableState selectedDate;
    public final State entries;
    public final D.MutableState selectedEntry;
    public final DiaryViewModel viewModel;
    public final State places;
    public final Context context;

    public DiaryScreenContent(boolean showSearch, List results, AppStrings strings, ZoneId zoneId, D.MutableState query, T.FocusManager controller, D.MutableState selectedDate, D.MutableState entries, D.MutableState selectedEntry, DiaryViewModel viewModel, D.MutableState places, Context context) {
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
        p.PaddingValues paddingValues = (p.PaddingValues) paddingArg;
        D.Composer composer = (D.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // When changed & 14 is 0, 4 or 2 is ORed in, depending on composer.g(paddingValues), and
        // skipping needs the result & 91 to equal 18. For example, changed 16 with g false gives
        // 18, which can skip; with g true it gives 20, and 20 & 91 = 16, so the body runs.
        if ((((changed & 14) == 0 ? changed | (composer.g(paddingValues) ? 4 : 2) : changed) & 91) == 18 && composer.G()) {
            composer.skipToGroupEnd();
        } else {
            // The column fills the screen inside the scaffold padding and is laid out with
            // p.Arrangement.c.
            P.Modifier modifier = androidx.compose.foundation.layout.PaddingModifiers.padding(androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxSize, paddingValues);
            composer.a0(-483455358);
            i0.MeasurePolicy measurePolicy = p.ColumnMeasurePolicy.columnMeasurePolicy(p.Arrangement.c, composer);
            composer.a0(-1323940314);
            int hash = composer.P;
            D.CompositionLocalMap locals = composer.currentCompositionLocalMap();
            k0.ComposeUiNodeCompanion.INSTANCE.getClass();
            k0.NodeConstructor factory = k0.ComposeUiNode.Constructor;
            L.ComposableLambdaImpl content = i0.Materializer.materializerOf(modifier);
            // Same node guard as the other layouts: anything but a D.d_2 in composer.a ends in
            // D.u_2.E() and throw null.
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
            // The key hash is written on insert, or when composer.P() no longer equals the current
            // hash.
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.P(), Integer.valueOf(hash))) {
                D.LayoutSteps.setCompositeKeyHash(hash, composer, hash, setHash);
            }
            D.LayoutSteps.applyModifierAndStartContent(0, content, new D.SkippableUpdater(composer), composer, 2058660585);
            // Both keys are opened before the branch. The search branch matches both with its two
            // end(false) calls; the other branch matches 1192725717 at once and -1680132329 after
            // the overview.
            composer.a0(-1680132329);
            composer.a0(1192725717);
            boolean searching = this.showSearch;
            AppStrings strings = this.strings;
            ZoneId zone = this.zoneId;
            D.MutableState dateState = this.selectedDate;
            if (searching) {
                D.MutableState queryState = this.query;
                String queryText = (String) queryState.getValue();
                T.FocusManager controller = this.controller;
                // Built anew on each pass rather than remembered, with the zone, the focus
                // manager, both states and the number 4.
                app.navigation.StateUpdateLambda onResult = new app.navigation.StateUpdateLambda(zone, controller, dateState, queryState, 4);
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
                }
                float weight = G1.f_2.K(1.0F, Float.MAX_VALUE);
                // Weight 1 with fill true gives the results the column's leftover height, at full
                // width.
                P.Modifier weighted = new LayoutWeightElement(weight, true).g(androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxWidth);
                SearchUiKt.SearchResults(this.results, queryText, strings, onResult, weighted, composer, 520);
                composer.end(false);
                composer.end(false);
            } else {
                composer.end(false);
                LocalDate selected = (LocalDate) dateState.getValue();
                composer.a0(1192745167);
                Object onDate = composer.P();
                D.EmptySlot empty = D.l_2.a;
                if (onDate == empty) {
                    // Built once on dateState. The overview below reads the same state and gets
                    // its own writer on it.
                    onDate = new l0.StateWriter(dateState, 6);
                    composer.updateRememberedValue(onDate);
                }
                kotlin.jvm.functions.Function1 selectDate = (kotlin.jvm.functions.Function1) onDate;
                composer.end(false);
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
                }
                float weight = G1.f_2.K(1.0F, Float.MAX_VALUE);
                P.Modifier weighted = new LayoutWeightElement(weight, true).g(androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxWidth);
                State entriesState = this.entries;
                // This cast holds because the constructor takes entries as a D.MutableState.
                D.MutableState entriesMutable = (D.MutableState) entriesState;
                D.MutableState entryState = this.selectedEntry;
                // entryState is handed to every page, whose selection callback is built on it; a
                // non-null value there is what shows the details below.
                x1.DayPageComposables.dayPager(selected, selectDate, weighted, L.ComposableLambdas.composableLambda(composer, -1196291505, new DayEntriesContent(strings, dateState, entriesMutable, zone, entryState)), composer, 3128);
                DiaryEntryEntity diaryEntry = (DiaryEntryEntity) entryState.getValue();
                // This key and its end(false) run whether or not an entry is selected, so the
                // number of calls does not depend on the selection.
                composer.a0(1192769151);
                if (diaryEntry != null) {
                    List placeList = (List) this.places.getValue();
                    DiaryViewModel model = this.viewModel;
                    // getClass() throws a NullPointerException here if viewModel is null, before
                    // any place lookup.
                    model.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeList, "places");
                    // The place comes from the entry's latitude and longitude and may be null,
                    // which the note fallback below allows.
                    CustomPlaceEntity place = DiaryViewModel.findNearestCustomPlace(placeList, diaryEntry.getLatitude(), diaryEntry.getLongitude());
                    // A non-blank user note wins, then the matching place's note, else empty.
                    String note = null;
                    String userNote = diaryEntry.getUserNote();
                    if (userNote != null && !kotlin.text.StringsKt.isBlank(userNote)) {
                        note = userNote;
                    }
                    if (note == null) {
                        if (place != null) {
                            note = place.getNote();
                        }
                        // Example: a user note of "  " is blank and skipped; with no place, or a
                        // place whose note is null, note ends up as "".
                        note = note == null ? "" : note;
                    }
                    composer.a0(-148565982);
                    Object onDismiss = composer.P();
                    if (onDismiss == empty) {
                        // Built once and bound to entryState; entryDetails gets it as the dismiss
                        // callback.
                        onDismiss = new StateActions(entryState, 5);
                        composer.updateRememberedValue(onDismiss);
                    }
                    kotlin.jvm.functions.Function0 dismiss = (kotlin.jvm.functions.Function0) onDismiss;
                    composer.end(false);
                    Context context = this.context;
                    // The save and delete actions get the model, entry, context, strings and
                    // entryState, the rewrite action only the model and entry; all three are built
                    // anew on each pass.
                    DiaryEntryComposablesKt.entryDetails(diaryEntry, note, strings, dismiss, new l1.EntrySaveAction(model, diaryEntry, context, strings, entryState, 3), new B.EntryRewriteAction(14, model, diaryEntry), new H0.EntryDeleteAction(model, diaryEntry, context, strings, entryState, 1), composer, 29056);
                }
                composer.end(false);
                List entryList = (List) entriesState.getValue();
                // Throws if zoneId is null, but only on this non-search path.
                kotlin.jvm.internal.Intrinsics.checkNotNull(zone);
                LocalDate current = (LocalDate) dateState.getValue();
                composer.a0(1192817899);
                Object onMonth = composer.P();
                if (onMonth == empty) {
                    // A second remembered writer on dateState, number 8, kept apart from the
                    // pager's number 6.
                    onMonth = new l0.StateWriter(dateState, 8);
                    composer.updateRememberedValue(onMonth);
                }
                kotlin.jvm.functions.Function1 selectMonth = (kotlin.jvm.functions.Function1) onMonth;
                composer.end(false);
                DiaryEntryComposablesKt.entriesOverview(entryList, zone, current, selectMonth, strings, composer, 36424);
                composer.end(false);
            }
            // Runs after either branch.
            D.LayoutSteps.endFour(composer, false, true, false, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
