/*
 * Serves as the lazy-list item body for one search hit. The list passes the item scope, the index,
 * the composer and the change bits. The row builds a clickable, padded column holding the date
 * text, a row with the details and an optional icon, the main text, and the field lines. The click
 * handler is remembered in the composer and rebuilt only when onEntryClick or the entry differs.
 * Both the main text and the extra fields are matched against the same queryText, through
 * SearchUiKt.highlightMatches and SearchMatcher.findMatches, so every field line shown has
 * produced at least one match range.
 */
package app.diary.ui;

import B.Text;
import B.Typography;
import B.LocalTypography;

import D.StaticCompositionLocal;

import androidx.compose.foundation.layout.FillElement;

import app.i18n.AppStrings;

import com.cyreren.app.data.DiaryEntryEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Draws the result at the given index of resultList: the date, a details line with an optional
 * icon, the highlighted text, then one labelled line for each extra field that also contains
 * queryText. A divider follows.
 */
public final class SearchResultRow extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    /**
     * Passed with the entity into EntryActionHandler, which becomes the column's click action.
     */
    public final Function1 entryClick;

    /**
     * Formats the date line; it is applied once per row, to the entry's arrival time.
     */
    public final SimpleDateFormat dateFormatter;

    /**
     * Used both to highlight the main text and to decide which extra fields get a labelled line.
     */
    public final String queryText;

    /**
     * Handed to EntryRowFormat.formatEntryDetails to build the details line.
     */
    public final SimpleDateFormat timeFormatter;

    /**
     * Indexed by the item index that invoke receives from the list.
     */
    public final List resultList;

    /**
     * Supplies the note, place and turnaround labels and the description for the AI icon.
     */
    public final AppStrings uiStrings;

    public SearchResultRow(List results, kotlin.jvm.functions.Function1 onEntryClick, SimpleDateFormat dateFormat, String query, SimpleDateFormat timeFormat, AppStrings strings) {
        super(4);
        this.resultList = results;
        this.entryClick = onEntryClick;
        this.dateFormatter = dateFormat;
        this.queryText = query;
        this.timeFormatter = timeFormat;
        this.uiStrings = strings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        q.LazyItemScope itemScope = (q.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        D.Composer composer = (D.Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // When the caller leaves the bits under mask 14 at zero, the result of
        // composer.g(itemScope) adds 4 or 2 to the bits.
        if ((changed & 14) == 0) {
            dirty = (composer.g(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index bits are added the same way, as 32 or 16. The row is skipped only when the
        // combined bits under mask 731 equal 146. For example, with changed = 0, a scope result of
        // 2 and an index result of 16 give 18, which is not 146, so the row is drawn.
        if ((((changed & 112) == 0 ? dirty | (composer.e(index) ? 32 : 16) : dirty) & 731) == 146 && composer.G()) {
            composer.skipToGroupEnd();
        } else {
            // index must lie within resultList, or get throws IndexOutOfBoundsException.
            DiaryEntryEntity entity = (DiaryEntryEntity) this.resultList.get(index);
            composer.a0(532142656);
            P.ModifierCompanion modifier = P.ModifierCompanion.INSTANCE;
            FillElement fillMaxWidth = androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxWidth;
            composer.a0(-1091211437);
            Function1 onEntryClick = this.entryClick;
            boolean inputsChanged = composer.g(onEntryClick) | composer.g(entity);
            Object cachedClick = composer.P();
            // The stored handler is reused only when neither input changed and a value has already
            // been remembered. The empty-slot marker D.l_2.a means nothing has been stored yet.
            if (inputsChanged || cachedClick == D.l_2.a) {
                cachedClick = new EntryActionHandler(onEntryClick, entity, 1);
                composer.updateRememberedValue(cachedClick);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cachedClick;
            composer.end(false);
            // clickable is applied to the full-width modifier before the padding of 20 and 12 is
            // added, so the padded area is part of the click target.
            P.Modifier columnModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingSymmetric(androidx.compose.foundation.BackgroundAndClickable.clickable(fillMaxWidth, onClick), 20, 12);
            composer.a0(-483455358);
            i0.MeasurePolicy columnPolicy = p.ColumnMeasurePolicy.columnMeasurePolicy(p.Arrangement.c, composer);
            composer.a0(-1323940314);
            int columnHash = composer.P;
            D.CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            k0.NodeConstructor nodeFactory = k0.ComposeUiNode.Constructor;
            L.ComposableLambdaImpl columnContent = i0.Materializer.materializerOf(columnModifier);
            // Nodes are created only under an applier of type D.d_2. Otherwise D.u_2.E() runs, and
            // if it returns, throw null raises a NullPointerException. The flag is checked again
            // for the row.
            boolean hasApplier = composer.a instanceof D.d_2;
            if (!hasApplier) {
                D.u_2.E();
                throw null;
            }
            composer.d0();
            // While inserting, a new node is built from nodeFactory. Otherwise composer.p0() is
            // called instead.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.p0();
            }
            k0.NodeSetter setMeasurePolicy = k0.ComposeUiNode.SetMeasurePolicy;
            D.u_2.R(composer, setMeasurePolicy, columnPolicy);
            k0.NodeSetter setLocals = k0.ComposeUiNode.SetCompositionLocalMap;
            D.u_2.R(composer, setLocals, columnLocals);
            k0.NodeSetter setHash = k0.ComposeUiNode.SetCompositeKeyHash;
            // The key hash is written when inserting, or when the remembered value differs from
            // columnHash, so an unchanged hash leads to no write.
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.P(), Integer.valueOf(columnHash))) {
                D.LayoutSteps.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }
            columnContent.invoke(new D.SkippableUpdater(composer), composer, Integer.valueOf(0));
            composer.a0(2058660585);
            // The arrival time is read once here and used only for the date line.
            long arrivalTimeMillis = entity.getArrivalTimeMillis();
            // Date reads arrivalTimeMillis as milliseconds since the epoch. The result is shown
            // with dateFormatter, the date pattern.
            Date arrivalDate = new Date(arrivalTimeMillis);
            String dateText = this.dateFormatter.format(arrivalDate);
            StaticCompositionLocal localTypography = LocalTypography.INSTANCE;
            // The date uses style m of the current typography and color a of the current color
            // scheme.
            s0.TextStyle dateStyle = ((Typography) composer.consume(localTypography)).m;
            StaticCompositionLocal localColors = B.LocalColorScheme.INSTANCE;
            long dateColor = ((B.ColorScheme) composer.consume(localColors)).a;
            Text.text(dateText, null, dateColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dateStyle, composer, 0, 0, 65530);
            P.Alignment centerVertically = P.Alignments.o;
            composer.a0(693286680);
            i0.MeasurePolicy rowPolicy = p.RowMeasurePolicy.rowMeasurePolicy(p.Arrangement.a, centerVertically, composer);
            composer.a0(-1323940314);
            int rowHash = composer.P;
            D.CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            L.ComposableLambdaImpl rowContent = i0.Materializer.materializerOf(modifier);
            // Reuses the applier check made for the column, because both nodes are built under the
            // same composer.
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
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.P(), Integer.valueOf(rowHash))) {
                D.LayoutSteps.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }
            D.LayoutSteps.applyModifierAndStartContent(0, rowContent, new D.SkippableUpdater(composer), composer, 2058660585);
            SimpleDateFormat timeFormat = this.timeFormatter;
            AppStrings strings = this.uiStrings;
            // The details line is built from the entity with the time pattern and strings, then
            // drawn in color s of the scheme with style n.
            String detailsText = EntryRowFormat.formatEntryDetails(entity, timeFormat, strings);
            s0.TextStyle detailsStyle = ((Typography) composer.consume(localTypography)).n;
            Text.text(detailsText, null, ((B.ColorScheme) composer.consume(localColors)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailsStyle, composer, 0, 0, 65530);
            composer.a0(-383226360);
            // The icon is added only for entries flagged as AI-generated. It sits after the
            // details text in the same row, with a padding value of 6, height 14, color a, and
            // aiGeneratedLabel as its description.
            if (entity.getGeneratedByAi()) {
                Z.ImageVector aiIcon = n3.CrossfadeHelpers.v();
                P.Modifier iconModifier = androidx.compose.foundation.layout.SizeModifiers.height(androidx.compose.foundation.layout.PaddingModifiers.paddingWithDefaults(modifier, 6, 0.0f, 0.0f, 0.0f, 14), 14);
                long iconTint = ((B.ColorScheme) composer.consume(localColors)).a;
                B.Icon.icon(aiIcon, strings.aiGeneratedLabel, iconModifier, iconTint, composer, 384, 0);
            }
            D.LayoutSteps.endFour(composer, false, false, true, false);
            composer.end(false);
            String text = entity.getText();
            String query = this.queryText;
            // The main text is highlighted with the same query that filters the field lines below.
            s0.AnnotatedString highlightedText = SearchUiKt.highlightMatches(text, query);
            s0.TextStyle bodyStyle = ((Typography) composer.consume(localTypography)).j;
            x0.FontFamily fontFamily = w2.DefaultFontFamily.INSTANCE;
            long fontSize = y1.LazyColumn.sp(21);
            long lineHeight = y1.LazyColumn.sp(26);
            // Body style j is copied with the entry text color, a 21 sp font size, a 26 sp line
            // height, the default font family and font style 0.
            Text.annotatedText(highlightedText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    s0.TextStyle.copy(bodyStyle, EntryRowFormat.entryTextColor, fontSize, null, new x0.FontStyle(0), fontFamily, 0L, lineHeight, null, null, 16646100), composer, 0, 0, 131070);
            composer.a0(740322140);
            kotlin.text.Regex matchPattern = SearchMatcher.pattern;
            // Journey entries get an empty place text, so the blank test below drops that field. A
            // null note or a null turnaround name also becomes an empty string and is dropped the
            // same way.
            boolean isJourney = kotlin.jvm.internal.Intrinsics.areEqual(entity.getCategory(), "journey");
            MatchField noteKind = MatchField.NOTE;
            String userNote = entity.getUserNote();
            String noteText = userNote == null ? "" : userNote;
            FieldText note = new FieldText(noteKind, noteText);
            MatchField placeKind = MatchField.PLACE;
            String placeText = isJourney ? "" : entity.getPlaceName();
            FieldText place = new FieldText(placeKind, placeText);
            MatchField turnaroundKind = MatchField.TURNAROUND;
            String viaPlaceName = entity.getViaPlaceName();
            String viaText = viaPlaceName != null ? viaPlaceName : "";
            // The fields are listed as note, place, turnaround, so their lines always appear in
            // that order.
            Iterable fields = kotlin.collections.CollectionsKt.listOf(new FieldText[]{note, place, new FieldText(turnaroundKind, viaText)});
            // Keeps the non-blank note, place and turnaround fields that contain the query.
            ArrayList matchingFields = new ArrayList<>();
            for (Object item : fields) {
                FieldText fieldText = (FieldText) item;
                // Matching is skipped for empty or whitespace-only fields.
                if (!kotlin.text.StringsKt.isBlank(fieldText.text)) {
                    kotlin.text.Regex pattern = SearchMatcher.pattern;
                    if (!SearchMatcher.findMatches(fieldText.text, query).isEmpty()) {
                        matchingFields.add(item);
                    }
                }
            }
            for (FieldText fieldText : (ArrayList<FieldText>) matchingFields) {
                // The ordinal picks the label: 0 gives noteLabel, 1 gives placeLabel, 2 gives
                // turnaroundLabel, and any other ordinal throws NoWhenBranchMatchedException.
                int ordinal = fieldText.kind.ordinal();
                String label;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        label = strings.turnaroundLabel;
                    } else {
                        label = strings.placeLabel;
                    }
                } else {
                    label = strings.noteLabel;
                }
                s0.AnnotatedStringBuilder builder = new s0.AnnotatedStringBuilder();
                // The prefix is appended as plain text, so only the field text after it carries
                // highlight spans. A label Note gives "Note: " followed by the highlighted text.
                String prefix = kotlin.jvm.internal.Intrinsics.stringPlus(label, ": ");
                builder.text.append(prefix);
                builder.append(SearchUiKt.highlightMatches(fieldText.text, query));
                s0.AnnotatedString labeledText = builder.toAnnotatedString();
                s0.TextStyle labelStyle = ((Typography) composer.consume(LocalTypography.INSTANCE)).l;
                long labelColor = ((B.ColorScheme) composer.consume(B.LocalColorScheme.INSTANCE)).s;
                // Each field line uses a padding value of 2, typography style l and scheme color
                // s.
                Text.annotatedText(labeledText, androidx.compose.foundation.layout.PaddingModifiers.paddingWithDefaults(modifier, 0.0f, 2, 0.0f, 0.0f, 13), labelColor, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, labelStyle, composer, 48, 0, 131064);
            }
            D.LayoutSteps.endFour(composer, false, false, true, false);
            composer.end(false);
            // The divider is drawn after every text line of the entry, in
            // EntryRowFormat.dividerColor.
            B.Buttons.divider(null, 0.0f, EntryRowFormat.dividerColor, composer, 384, 3);
            composer.end(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
