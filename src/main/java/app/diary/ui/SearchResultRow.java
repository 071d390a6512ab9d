package app.diary.ui;

import B.Z1_2;
import B.b2;
import B.c2_2;

import D.g1_2;

import androidx.compose.foundation.layout.FillElement;

import app.i18n.AppStrings;

import com.cyreren.app.data.DiaryEntryEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Draws the result at the given index of resultList: the date, a details line with an optional
 * icon, the highlighted text, then one labelled line for each extra field that also contains
 * queryText. A divider follows.
 */
public final class SearchResultRow extends L2.j_2 implements K2.g_2 {
    public final K2.c_2 entryClick;

    public final SimpleDateFormat dateFormatter;

    public final String queryText;

    public final SimpleDateFormat timeFormatter;

    public final List resultList;

    public final AppStrings uiStrings;

    public SearchResultRow(List results, K2.c_2 onEntryClick, SimpleDateFormat dateFormat, String query, SimpleDateFormat timeFormat, AppStrings strings) {
        super(4);
        this.resultList = results;
        this.entryClick = onEntryClick;
        this.dateFormatter = dateFormat;
        this.queryText = query;
        this.timeFormatter = timeFormat;
        this.uiStrings = strings;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3, Object obj4) {
        q.b_2 itemScope = (q.b_2) obj;
        int index = ((Number) obj2).intValue();
        D.s_2 composer = (D.s_2) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // When bits 14 of changed are zero, the caller left itemScope's state open, so it is
        // filled in here as 4 or 2 from composer.g(itemScope).
        if ((changed & 14) == 0) {
            dirty = (composer.g(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 112 are filled the same way for index, with 32 or 16. The body is skipped only when
        // the masked flags equal 146 and composer.G() holds; every other case draws again.
        if ((((changed & 112) == 0 ? dirty | (composer.e(index) ? 32 : 16) : dirty) & 731) == 146 && composer.G()) {
            composer.U();
        } else {
            // index must lie within resultList, or get throws IndexOutOfBoundsException.
            DiaryEntryEntity entity = (DiaryEntryEntity) this.resultList.get(index);
            composer.a0(532142656);
            P.i_2 modifier = P.i_2.b;
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            composer.a0(-1091211437);
            K2.c_2 onEntryClick = this.entryClick;
            // Keeps the stored click callback and builds a new one only when onEntryClick or
            // entity differs, or the slot still holds D.l_2.a. Each row therefore keeps one
            // callback across redraws.
            boolean inputsChanged = composer.g(onEntryClick) | composer.g(entity);
            Object cachedClick = composer.P();
            if (inputsChanged || cachedClick == D.l_2.a) {
                cachedClick = new EntryActionHandler(onEntryClick, entity, 1);
                composer.m0(cachedClick);
            }
            K2.a_2 onClick = (K2.a_2) cachedClick;
            composer.t(false);
            P.l_2 columnModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.d(fillMaxWidth, onClick), 20, 12);
            composer.a0(-483455358);
            i0.G_2 columnPolicy = p.u_2.a(p.i_2.c, composer);
            composer.a0(-1323940314);
            int columnHash = composer.P;
            D.s0_2 columnLocals = composer.p();
            k0.n_2 nodeFactory = k0.i_2.b;
            L.a_2 columnContent = i0.V_2.i(columnModifier);
            // Checked once here and reused for the inner row below. Without a D.d_2, the call
            // throws before any node is made.
            boolean hasApplier = composer.a instanceof D.d_2;
            if (!hasApplier) {
                D.u_2.E();
                throw null;
            }
            composer.d0();
            if (composer.O_3) {
                composer.o(nodeFactory);
            } else {
                composer.p0();
            }
            k0.h_2 setMeasurePolicy = k0.i_2.e;
            D.u_2.R(composer, setMeasurePolicy, columnPolicy);
            k0.h_2 setLocals = k0.i_2.d;
            D.u_2.R(composer, setLocals, columnLocals);
            k0.h_2 setHash = k0.i_2.f;
            // Writes the hash only for a new node, or when the stored value differs from
            // columnHash.
            if (composer.O_3 || !L2.i_2.a(composer.P(), Integer.valueOf(columnHash))) {
                D.m_2.t(columnHash, composer, columnHash, setHash);
            }
            columnContent.invoke(new D.K0_2(composer), composer, Integer.valueOf(0));
            composer.a0(2058660585);
            long arrivalTimeMillis = entity.getArrivalTimeMillis();
            // Date reads arrivalTimeMillis as milliseconds since the epoch. The result is shown
            // with dateFormatter, the date pattern.
            Date arrivalDate = new Date(arrivalTimeMillis);
            String dateText = this.dateFormatter.format(arrivalDate);
            g1_2 localTypography = c2_2.a;
            s0.x_2 dateStyle = ((b2) composer.m(localTypography)).m;
            g1_2 localColors = B.O_2.a;
            long dateColor = ((B.M_2) composer.m(localColors)).a;
            Z1_2.b(dateText, null, dateColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dateStyle, composer, 0, 0, 65530);
            P.c_2 centerVertically = P.a_2.o;
            composer.a0(693286680);
            i0.G_2 rowPolicy = p.S_2.a(p.i_2.a, centerVertically, composer);
            composer.a0(-1323940314);
            int rowHash = composer.P;
            D.s0_2 rowLocals = composer.p();
            L.a_2 rowContent = i0.V_2.i(modifier);
            if (!hasApplier) {
                D.u_2.E();
                throw null;
            }
            composer.d0();
            if (composer.O_3) {
                composer.o(nodeFactory);
            } else {
                composer.p0();
            }
            D.u_2.R(composer, setMeasurePolicy, rowPolicy);
            D.u_2.R(composer, setLocals, rowLocals);
            if (composer.O_3 || !L2.i_2.a(composer.P(), Integer.valueOf(rowHash))) {
                D.m_2.t(rowHash, composer, rowHash, setHash);
            }
            D.m_2.u(0, rowContent, new D.K0_2(composer), composer, 2058660585);
            SimpleDateFormat timeFormat = this.timeFormatter;
            AppStrings strings = this.uiStrings;
            String detailsText = EntryRowFormat.formatEntryDetails(entity, timeFormat, strings);
            s0.x_2 detailsStyle = ((b2) composer.m(localTypography)).n;
            Z1_2.b(detailsText, null, ((B.M_2) composer.m(localColors)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailsStyle, composer, 0, 0, 65530);
            composer.a0(-383226360);
            // The icon is added only for AI-generated entries. It is labelled with
            // strings.aiGeneratedLabel and tinted with the same colour as the date.
            if (entity.getGeneratedByAi()) {
                Z.f_2 aiIcon = n3.d_2.v();
                P.l_2 iconModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.j(modifier, 6, 0.0f, 0.0f, 0.0f, 14), 14);
                long iconTint = ((B.M_2) composer.m(localColors)).a;
                B.f0_2.a(aiIcon, strings.aiGeneratedLabel, iconModifier, iconTint, composer, 384, 0);
            }
            D.m_2.w(composer, false, false, true, false);
            composer.t(false);
            String text = entity.getText();
            String query = this.queryText;
            s0.e_2 highlightedText = SearchUiKt.highlightMatches(text, query);
            s0.x_2 bodyStyle = ((b2) composer.m(localTypography)).j;
            x0.q_2 fontFamily = w2.b_2.a;
            long fontSize = y1.v_2.y(21);
            long lineHeight = y1.v_2.y(26);
            Z1_2.c(highlightedText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    s0.x_2.a(bodyStyle, EntryRowFormat.entryTextColor, fontSize, null, new x0.u_2(0), fontFamily, 0L, lineHeight, null, null, 16646100), composer, 0, 0, 131070);
            composer.a0(740322140);
            U2.i_2 matchPattern = SearchMatcher.pattern;
            // Journey entries get an empty place text, so their place name never becomes an extra
            // line. Null notes and turnaround names become empty strings, which the blank check
            // then drops.
            boolean isJourney = L2.i_2.a(entity.getCategory(), "journey");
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
            Iterable fields = y2.m_2.P(new FieldText[]{note, place, new FieldText(turnaroundKind, viaText)});
            // Keeps the non-blank note, place and turnaround fields that contain the query.
            ArrayList matchingFields = new ArrayList<>();
            for (Object item : fields) {
                FieldText fieldText = (FieldText) item;
                if (!U2.t_2.O(fieldText.text)) {
                    U2.i_2 pattern = SearchMatcher.pattern;
                    if (!SearchMatcher.findMatches(fieldText.text, query).isEmpty()) {
                        matchingFields.add(item);
                    }
                }
            }
            for (FieldText fieldText : (ArrayList<FieldText>) matchingFields) {
                // Maps ordinals 0, 1 and 2 to the note, place and turnaround labels. Reordering
                // MatchField would mislabel lines, and any other ordinal throws.
                int ordinal = fieldText.kind.ordinal();
                String label;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new R1.b_2();
                        }
                        label = strings.turnaroundLabel;
                    } else {
                        label = strings.placeLabel;
                    }
                } else {
                    label = strings.noteLabel;
                }
                s0.c_2 builder = new s0.c_2();
                // Only the field text is highlighted, not the label: for a label "Place" the line
                // reads "Place: " followed by the marked text.
                String prefix = k1.x_2.f(label, ": ");
                builder.k.append(prefix);
                builder.b(SearchUiKt.highlightMatches(fieldText.text, query));
                s0.e_2 labeledText = builder.c();
                s0.x_2 labelStyle = ((b2) composer.m(c2_2.a)).l;
                long labelColor = ((B.M_2) composer.m(B.O_2.a)).s;
                Z1_2.c(labeledText, androidx.compose.foundation.layout.a_2.j(modifier, 0.0f, 2, 0.0f, 0.0f, 13), labelColor, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, labelStyle, composer, 48, 0, 131064);
            }
            D.m_2.w(composer, false, false, true, false);
            composer.t(false);
            // Draws one divider under every row, including the last.
            B.V_2.d(null, 0.0f, EntryRowFormat.dividerColor, composer, 384, 3);
            composer.t(false);
        }
        return x2.l_2.a;
    }
}
