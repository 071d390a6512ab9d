package app.diary.ui;

import B.Z1_2;
import B.b2;
import B.c2_2;

import D.g1_2;

import androidx.compose.foundation.layout.FillElement;

import app.i18n.AppStrings;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class SearchUiKt {
    public static final long highlightColor = V.A_2.c(4294959242L);

    /**
     * Flags for query, onQueryChange, strings and modifier sit in bits 14, 112, 896 and 7168. A
     * group the caller left at zero is filled in here from a comparison.
     */
    public static final void SearchField(String query, K2.c_2 onQueryChange, AppStrings strings, P.l_2 modifier, D.s_2 composer, int changed) {
        composer.b0(378915513);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composer.g(query) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.i(onQueryChange) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.g(strings) ? 256 : 128;
        }
        int dirtyAll = (changed & 7168) == 0 ? dirty | (composer.g(modifier) ? 2048 : 1024) : dirty;
        // 1170 is 2 + 16 + 128 + 1024, the value when all four arguments compared equal. The field
        // is skipped only then, and only when composer.G() holds.
        if ((dirtyAll & 5851) == 1170 && composer.G()) {
            composer.U();
        } else {
            T.d_2 focusManager = (T.d_2) composer.m(l0.e0_2.f);
            s0.x_2 baseStyle = ((b2) composer.m(c2_2.a)).k;
            g1_2 localColors = B.O_2.a;
            s0.x_2 textStyle = s0.x_2.a(baseStyle, ((B.M_2) composer.m(localColors)).q, 0L, null, null, null, 0L, 0L, null, null, 16777214);
            V.G_2 cursorBrush = new V.G_2(((B.M_2) composer.m(localColors)).a);
            v.S_2 keyboardOptions = new v.S_2(3, 0, 3, 22);
            v.Q_2 keyboardActions = new v.Q_2(new m.ClearFocusAction(focusManager, 11), 47);
            v.O_2.c(query, onQueryChange, androidx.compose.foundation.layout.c_2.c(modifier, 40), false, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0,
                    null, null, null, cursorBrush, L.f_2.b(composer, 1552388035, new ScreenContentLambda(query, strings, onQueryChange)), composer,
                    0x6180000 | dirtyAll & 14 | dirtyAll & 112, 196608, 15896);
        }
        // Stores the same arguments and changed in the scope, when there is one, so this call can
        // be repeated with them.
        D.x0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new B.SearchFieldRecomposer(query, onQueryChange, strings, modifier, changed);
        }
    }

    /**
     * Shows a message built from noResultsFormat when results is empty, otherwise the list of
     * rows, inside a box over the given modifier.
     */
    public static final void SearchResults(List results, String query, AppStrings strings, app.navigation.StateUpdateLambda onEntryClick, P.l_2 modifier, D.s_2 composer, int changed) {
        composer.b0(-632825583);
        composer.a0(896805852);
        Locale locale = strings.locale;
        boolean localeChanged = composer.g(locale);
        Object cachedDateFormat = composer.P();
        D.b0_2 empty = D.l_2.a;
        // Both formats are rebuilt only when strings.locale changes or nothing is stored yet. The
        // same instances are then shared by every row.
        if (localeChanged || cachedDateFormat == empty) {
            cachedDateFormat = new SimpleDateFormat("d MMMM yyyy", locale);
            composer.m0(cachedDateFormat);
        }
        SimpleDateFormat dateFormat = (SimpleDateFormat) cachedDateFormat;
        composer.t(false);
        composer.a0(896809323);
        boolean localeChangedForTime = composer.g(locale);
        Object cachedTimeFormat = composer.P();
        if (localeChangedForTime || cachedTimeFormat == empty) {
            cachedTimeFormat = new SimpleDateFormat("HH:mm", locale);
            composer.m0(cachedTimeFormat);
        }
        SimpleDateFormat timeFormat = (SimpleDateFormat) cachedTimeFormat;
        composer.t(false);
        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
        P.l_2 boxModifier = androidx.compose.foundation.a_2.a(modifier.g(fillMaxSize), EntryRowFormat.backgroundColor, V.A_2.a);
        composer.a0(733328855);
        i0.G_2 boxPolicy = p.o_2.c(P.a_2.k, false, composer);
        composer.a0(-1323940314);
        int boxHash = composer.P;
        D.s0_2 boxLocals = composer.p();
        k0.n_2 nodeFactory = k0.i_2.b;
        L.a_2 boxContent = i0.V_2.i(boxModifier);
        if (!(composer.a instanceof D.d_2)) {
            D.u_2.E();
            throw null;
        }
        composer.d0();
        if (composer.O_3) {
            composer.o(nodeFactory);
        } else {
            composer.p0();
        }
        D.u_2.R(composer, k0.i_2.e, boxPolicy);
        D.u_2.R(composer, k0.i_2.d, boxLocals);
        k0.h_2 setHash = k0.i_2.f;
        if (composer.O_3 || !L2.i_2.a(composer.P(), Integer.valueOf(boxHash))) {
            D.m_2.t(boxHash, composer, boxHash, setHash);
        }
        D.m_2.u(0, boxContent, new D.K0_2(composer), composer, 2058660585);
        if (results.isEmpty()) {
            composer.a0(1810425526);
            // noResultsFormat must take exactly one argument, the query. String.format here uses
            // the default locale, not strings.locale.
            Object[] formatArgs = Arrays.copyOf(new Object[]{U2.l_2.s0(query).toString()}, 1);
            String message = String.format(strings.noResultsFormat, formatArgs);
            s0.x_2 messageStyle = ((b2) composer.m(c2_2.a)).j;
            long messageColor = ((B.M_2) composer.m(B.O_2.a)).s;
            Z1_2.b(message, androidx.compose.foundation.layout.a_2.h(P.i_2.b, 24, 28), messageColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65528);
            composer.t(false);
        } else {
            composer.a0(1810845638);
            y1.v_2.b(fillMaxSize, null, null, false, null, null, null, false,
                    new p.SearchResultItems(results, onEntryClick, dateFormat, query, timeFormat, strings), composer, 6);
            composer.t(false);
        }
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        D.x0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new k.SearchResultsRecomposer(results, query, strings, onEntryClick, modifier, changed);
        }
    }

    // Marks every match of the query in the text with the highlight background.
    public static final s0.e_2 highlightMatches(String text, String query) {
        s0.c_2 builder = new s0.c_2();
        builder.k.append(text);
        Iterator iterator = SearchMatcher.findMatches(text, query).iterator();
        while (iterator.hasNext()) {
            R2.b_2 range = (R2.d_2) iterator.next();
            // The end passed is range.l + 1: a range with k 3 and l 5 gives 3 and 6. With no
            // match, the text comes back without spans.
            builder.a(new s0.s_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, highlightColor, null, null, 63487), range.k,
                    range.l + 1);
        }
        return builder.c();
    }
}
