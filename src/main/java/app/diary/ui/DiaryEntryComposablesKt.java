package app.diary.ui;

import android.content.Context;

import app.i18n.AppStrings;
import app.i18n.UiStrings;
import app.navigation.NavigationAction;

import com.cyreren.app.data.DiaryEntryEntity;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import runtime.Ui;
import runtime.UiNode;

/** The diary screen: top bar with the search field and the settings button, the day's entries, the month calendar and the entry editor. */
public final class DiaryEntryComposablesKt {
    /** Read by the screen's callbacks where the compiler left a marker; carries nothing. */
    public static final int noFlags = 0;
    public static final int initMarker = 0;
    public static final long primaryTextColor = V.A_2.c(0xFF1C1B1FL);
    public static final long borderColor = V.A_2.c(0xFFE0DCD3L);
    public static final long surfaceColor = V.A_2.c(0xFFE8B4B0L);
    /** The calendar's markers: a day with entries, the selected day. */
    public static final long firstLegendMarker = V.A_2.c(0xFF6750A4L);
    public static final long secondLegendMarker = V.A_2.c(0xFFE8DEF8L);

    /** The day an entry belongs to: its arrival's date in the given zone. */
    public static LocalDate toLocalDate2(DiaryEntryEntity entry, ZoneId zone) {
        return Instant.ofEpochMilli(entry.getArrivalTimeMillis()).atZone(zone).toLocalDate();
    }

    /** Remembers a state holding initial, kept in the group of key. */
    private static D.g0_2 rememberState(D.s_2 composer, int key, Object initial) {
        composer.a0(key);
        Object state = composer.P();
        if (state == D.l_2.a) {
            state = new runtime.StateCell(initial);
            composer.m0(state);
        }
        composer.t(false);
        return (D.g0_2) state;
    }

    /** The diary screen, the start route. A query in the top bar shows the matching entries instead of the day. */
    public static void SearchScreen(DiaryViewModel viewModel, NavigationAction openSettings, runtime.Composer composerArg, int changed) {
        D.s_2 composer = (D.s_2) composerArg;
        composer.b0(1543220837);
        AppStrings strings = (AppStrings) composer.m(UiStrings.store);
        Context context = (Context) composer.consume(platform.StayCluster.LocalContext);
        T.d_2 focusManager = (T.d_2) composer.m(l0.e0_2.f);
        ZoneId zone = ZoneId.systemDefault();
        D.g0_2 entries = (D.g0_2) runtime.ComposerKt.collectAsState(viewModel.getDiaryEntries(), composer);
        D.g0_2 places = (D.g0_2) runtime.ComposerKt.collectAsState(viewModel.getCustomPlaces(), composer);
        D.g0_2 queryState = rememberState(composer, -1154016811, "");
        D.g0_2 dateState = rememberState(composer, -1154016812, LocalDate.now(zone));
        D.g0_2 entryState = rememberState(composer, -1154016813, null);
        String query = (String) queryState.getValue();
        boolean searching = !U2.t_2.O(query);
        ArrayList results = new ArrayList();
        if (searching) {
            for (Object item : (List) entries.getValue()) {
                DiaryEntryEntity entry = (DiaryEntryEntity) item;
                for (String text : new String[]{entry.getText(), entry.getUserNote(), entry.getPlaceName(), entry.getViaPlaceName()}) {
                    if (text != null && !SearchMatcher.findMatches(text, query).isEmpty()) {
                        results.add(entry);
                        break;
                    }
                }
            }
            results.sort((a, b) -> Long.compare(((DiaryEntryEntity) b).getArrivalTimeMillis(), ((DiaryEntryEntity) a).getArrivalTimeMillis()));
        }
        L.a_2 topBar = L.f_2.b(composer, 1339400998, new PanelContent(strings, queryState, (K2.a_2) openSettings::invoke));
        L.a_2 body = L.f_2.b(composer, -1196291506, new DiaryScreenContent(searching, results, strings, zone, queryState, focusManager, dateState, entries,
                entryState, viewModel, places, context));
        Ui.scaffold(composer, null, topBar, null, body, new p.M_2(0, 0, 0, 0));
        composer.x();
    }

    /** The small icon before the search field. */
    public static void headerIcon(P.l_2 modifier, D.s_2 composer, int changed) {
        B.f0_2.a(G1.f_2.W(), null, modifier, 0L, composer, 0, 0);
    }

    /** One day: its date, then its entries (time, place, text, note, the AI label), each opening the editor; or the empty text. */
    public static void dayEntries(LocalDate date, DayReveal reveal, List entries, boolean journalEmpty, AppStrings strings, K2.c_2 onEntryClick,
                                  D.s_2 composer, int changed) {
        composer.b0(-1719127453);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", strings.locale);
        String title = date.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", strings.locale));
        // The page body is the shared screen body, kind 0, laid out with unbounded constraints (the page scrolls).
        p.t_2 page = new p.t_2(new E0.b_2(1f), E0.a_2.e(Integer.MAX_VALUE, Integer.MAX_VALUE));
        new DiaryContentLambda(N2.a_2.F(composer), title, date, entries, new ActionConfig(false, null), journalEmpty, strings, timeFormat, onEntryClick)
                .invoke(page, composer, Integer.valueOf(0));
        composer.x();
    }

    /**
     * The editor of one entry, over the screen: its text and note, Rewrite, Delete (after the confirmation dialog), Cancel and Save.
     */
    public static void entryDetails(DiaryEntryEntity entry, String note, AppStrings strings, K2.a_2 dismiss, l1.EntrySaveAction save, B.EntryRewriteAction rewrite, H0.EntryDeleteAction delete,
                                    D.s_2 composer, int changed) {
        composer.b0(-148565983);
        composer.Y(-148565984, entry.getId());
        Context context = (Context) composer.consume(platform.StayCluster.LocalContext);
        D.g0_2 textState = rememberState(composer, 210406281, entry.getText());
        D.g0_2 noteState = rememberState(composer, 210406282, note);
        D.g0_2 busyState = rememberState(composer, 210406283, Boolean.FALSE);
        D.g0_2 errorState = rememberState(composer, 210406284, null);
        D.g0_2 confirmState = rememberState(composer, 210406285, Boolean.FALSE);
        Ui.dialog(composer, dismiss, () -> {
            IconComposables title = new IconComposables(strings, 7);
            title.invoke(composer, 0);
            new EntryFieldsContent(textState, noteState, busyState, strings).invoke(composer, 0);
            String error = (String) errorState.getValue();
            if (error != null) {
                B.Z1_2.b(error, null, ((B.M_2) composer.m(B.O_2.a)).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131066);
            }
            new ActionRowContent(rewrite, busyState, noteState, context, strings, errorState, textState, confirmState, dismiss, save).invoke(composer, 0);
            return kotlin.Unit.INSTANCE;
        });
        if ((Boolean) confirmState.getValue()) {
            Ui.dialog(composer, new StateActions(confirmState, 4), () -> {
                new IconComposables(strings, 2).invoke(composer, 0);
                new IconComposables(strings, 3).invoke(composer, 0);
                new PanelContent(confirmState, delete, strings).invoke(composer, 0);
                new ActionBarContent(0, confirmState, strings).invoke(composer, 0);
                return kotlin.Unit.INSTANCE;
            });
        }
        composer.t(false);
        composer.x();
    }

    /** The month calendar under the day: days with entries are marked; a tap picks the day. */
    public static void entriesOverview(List entries, ZoneId zone, LocalDate date, K2.c_2 onDayClick, AppStrings strings, D.s_2 composer, int changed) {
        composer.b0(1192817900);
        D.g0_2 monthState = rememberState(composer, 1192817901, YearMonth.from(date));
        // The calendar follows the selected day to its month (a day picked by search or a swipe).
        runtime.ComposerKt.LaunchedEffect(composer, new MonthSyncJob(date, monthState, null), date);
        HashSet marked = new HashSet();
        for (Object item : entries) {
            marked.add(toLocalDate2((DiaryEntryEntity) item, zone));
        }
        new k.MonthCalendarLambda(strings, monthState, marked, date, LocalDate.now(zone), onDayClick).invoke(composer, 0);
        composer.x();
    }

    /** One day of the calendar: its number, a marker when it has entries, highlighted when selected. */
    public static void DayCell(LocalDate date, boolean hasEntry, boolean selected, boolean today, D.DayClickAction onClick, D.s_2 composer, int changed) {
        P.l_2 modifier = androidx.compose.foundation.a_2.d(P.i_2.b, onClick);
        if (selected) {
            modifier = androidx.compose.foundation.a_2.a(modifier, secondLegendMarker, V.A_2.a);
        }
        Ui.node(composer, UiNode.COLUMN, modifier, L.f_2.b(composer, -1641919414, (K2.e_2) (c, f) -> {
            B.Z1_2.b(String.valueOf(date.getDayOfMonth()), null, today ? firstLegendMarker : primaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, (D.s_2) c, 0, 0, 131066);
            if (hasEntry) {
                LegendMarker(firstLegendMarker, (D.s_2) c, 6);
            }
            return x2.l_2.a;
        }));
    }

    /** A small dot of the given colour. */
    public static void LegendMarker(long color, D.s_2 composer, int changed) {
        d0.c_2.i(composer, androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.h(P.i_2.b, 6), color, V.A_2.a));
    }
}
