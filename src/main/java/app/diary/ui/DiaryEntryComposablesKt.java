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
    public static final long primaryTextColor = V.ColorFactory.color(0xFF1C1B1FL);
    public static final long borderColor = V.ColorFactory.color(0xFFE0DCD3L);
    public static final long surfaceColor = V.ColorFactory.color(0xFFE8B4B0L);
    /** The calendar's markers: a day with entries, the selected day. */
    public static final long firstLegendMarker = V.ColorFactory.color(0xFF6750A4L);
    public static final long secondLegendMarker = V.ColorFactory.color(0xFFE8DEF8L);

    /** The day an entry belongs to: its arrival's date in the given zone. */
    public static LocalDate toLocalDate2(DiaryEntryEntity entry, ZoneId zone) {
        return Instant.ofEpochMilli(entry.getArrivalTimeMillis()).atZone(zone).toLocalDate();
    }

    /** Remembers a state holding initial, kept in the group of key. */
    private static D.MutableState rememberState(D.Composer composer, int key, Object initial) {
        composer.a0(key);
        Object state = composer.P();
        if (state == D.l_2.a) {
            state = new runtime.StateCell(initial);
            composer.updateRememberedValue(state);
        }
        composer.end(false);
        return (D.MutableState) state;
    }

    /** The diary screen, the start route. A query in the top bar shows the matching entries instead of the day. */
    public static void SearchScreen(DiaryViewModel viewModel, NavigationAction openSettings, runtime.Composer composerArg, int changed) {
        D.Composer composer = (D.Composer) composerArg;
        composer.startReplaceableGroup(1543220837);
        AppStrings strings = (AppStrings) composer.consume(UiStrings.localStrings);
        Context context = (Context) composer.consume(platform.StayCluster.LocalContext);
        T.FocusManager focusManager = (T.FocusManager) composer.consume(l0.LocalFocusManager.f);
        ZoneId zone = ZoneId.systemDefault();
        D.MutableState entries = (D.MutableState) runtime.ComposerKt.collectAsState(viewModel.getDiaryEntries(), composer);
        D.MutableState places = (D.MutableState) runtime.ComposerKt.collectAsState(viewModel.getCustomPlaces(), composer);
        D.MutableState queryState = rememberState(composer, -1154016811, "");
        D.MutableState dateState = rememberState(composer, -1154016812, LocalDate.now(zone));
        D.MutableState entryState = rememberState(composer, -1154016813, null);
        String query = (String) queryState.getValue();
        boolean searching = !kotlin.text.StringsKt.isBlank(query);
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
        L.ComposableLambdaImpl topBar = L.ComposableLambdas.composableLambda(composer, 1339400998, new PanelContent(strings, queryState, (kotlin.jvm.functions.Function0) openSettings::invoke));
        L.ComposableLambdaImpl body = L.ComposableLambdas.composableLambda(composer, -1196291506, new DiaryScreenContent(searching, results, strings, zone, queryState, focusManager, dateState, entries,
                entryState, viewModel, places, context));
        Ui.scaffold(composer, null, topBar, null, body, new p.PaddingValues(0, 0, 0, 0));
        composer.endRestartGroup();
    }

    /** The small icon before the search field. */
    public static void headerIcon(P.Modifier modifier, D.Composer composer, int changed) {
        B.Icon.icon(G1.f_2.W(), null, modifier, 0L, composer, 0, 0);
    }

    /** One day: its date, then its entries (time, place, text, note, the AI label), each opening the editor; or the empty text. */
    public static void dayEntries(LocalDate date, DayReveal reveal, List entries, boolean journalEmpty, AppStrings strings, kotlin.jvm.functions.Function1 onEntryClick,
                                  D.Composer composer, int changed) {
        composer.startReplaceableGroup(-1719127453);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", strings.locale);
        String title = date.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", strings.locale));
        // The page body is the shared screen body, kind 0, laid out with unbounded constraints (the page scrolls).
        p.BoxWithConstraintsScope page = new p.BoxWithConstraintsScope(new E0.Density(1f), E0.Constraints.of(Integer.MAX_VALUE, Integer.MAX_VALUE));
        new DiaryContentLambda(N2.Helpers.rememberScrollState(composer), title, date, entries, new ActionConfig(false, null), journalEmpty, strings, timeFormat, onEntryClick)
                .invoke(page, composer, Integer.valueOf(0));
        composer.endRestartGroup();
    }

    /**
     * The editor of one entry, over the screen: its text and note, Rewrite, Delete (after the confirmation dialog), Cancel and Save.
     */
    public static void entryDetails(DiaryEntryEntity entry, String note, AppStrings strings, kotlin.jvm.functions.Function0 dismiss, l1.EntrySaveAction save, B.EntryRewriteAction rewrite, H0.EntryDeleteAction delete,
                                    D.Composer composer, int changed) {
        composer.startReplaceableGroup(-148565983);
        composer.startMovableGroup(-148565984, entry.getId());
        Context context = (Context) composer.consume(platform.StayCluster.LocalContext);
        D.MutableState textState = rememberState(composer, 210406281, entry.getText());
        D.MutableState noteState = rememberState(composer, 210406282, note);
        D.MutableState busyState = rememberState(composer, 210406283, Boolean.FALSE);
        D.MutableState errorState = rememberState(composer, 210406284, null);
        D.MutableState confirmState = rememberState(composer, 210406285, Boolean.FALSE);
        Ui.dialog(composer, dismiss, () -> {
            IconComposables title = new IconComposables(strings, 7);
            title.invoke(composer, 0);
            new EntryFieldsContent(textState, noteState, busyState, strings).invoke(composer, 0);
            String error = (String) errorState.getValue();
            if (error != null) {
                B.Text.text(error, null, ((B.ColorScheme) composer.consume(B.LocalColorScheme.INSTANCE)).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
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
        composer.end(false);
        composer.endRestartGroup();
    }

    /** The month calendar under the day: days with entries are marked; a tap picks the day. */
    public static void entriesOverview(List entries, ZoneId zone, LocalDate date, kotlin.jvm.functions.Function1 onDayClick, AppStrings strings, D.Composer composer, int changed) {
        composer.startReplaceableGroup(1192817900);
        D.MutableState monthState = rememberState(composer, 1192817901, YearMonth.from(date));
        // The calendar follows the selected day to its month (a day picked by search or a swipe).
        runtime.ComposerKt.LaunchedEffect(composer, new MonthSyncJob(date, monthState, null), date);
        HashSet marked = new HashSet();
        for (Object item : entries) {
            marked.add(toLocalDate2((DiaryEntryEntity) item, zone));
        }
        new k.MonthCalendarLambda(strings, monthState, marked, date, LocalDate.now(zone), onDayClick).invoke(composer, 0);
        composer.endRestartGroup();
    }

    /** One day of the calendar: its number, a marker when it has entries, highlighted when selected. */
    public static void DayCell(LocalDate date, boolean hasEntry, boolean selected, boolean today, D.DayClickAction onClick, D.Composer composer, int changed) {
        P.Modifier modifier = androidx.compose.foundation.BackgroundAndClickable.clickable(P.ModifierCompanion.INSTANCE, onClick);
        if (selected) {
            modifier = androidx.compose.foundation.BackgroundAndClickable.background(modifier, secondLegendMarker, V.ColorFactory.RectangleShape);
        }
        Ui.node(composer, UiNode.COLUMN, modifier, L.ComposableLambdas.composableLambda(composer, -1641919414, (kotlin.jvm.functions.Function2) (c, f) -> {
            B.Text.text(String.valueOf(date.getDayOfMonth()), null, today ? firstLegendMarker : primaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, (D.Composer) c, 0, 0, 131066);
            if (hasEntry) {
                LegendMarker(firstLegendMarker, (D.Composer) c, 6);
            }
            return kotlin.Unit.INSTANCE;
        }));
    }

    /** A small dot of the given colour. */
    public static void LegendMarker(long color, D.Composer composer, int changed) {
        d0.Spacer.spacer(composer, androidx.compose.foundation.BackgroundAndClickable.background(androidx.compose.foundation.layout.SizeModifiers.size(P.ModifierCompanion.INSTANCE, 6), color, V.ColorFactory.RectangleShape));
    }
}
