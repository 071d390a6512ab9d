/*
 * Provides the search screen's composables: a text field for the query and a results area, plus
 * highlightMatches, which SearchResultRow also uses. SearchResults remembers two SimpleDateFormat
 * instances keyed on the locale of the strings. It then draws a full-size box holding either a
 * no-results message or a lazy column of result rows. Each composable, when the composer returns a
 * restart scope, attaches a recomposer object built from its own arguments and change bits.
 */
package app.diary.ui;

import B.Text;
import B.Typography;
import B.LocalTypography;

import D.StaticCompositionLocal;

import androidx.compose.foundation.layout.FillElement;

import app.i18n.AppStrings;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class SearchUiKt {
    /**
     * Shared as the background of every span that highlightMatches adds.
     */
    public static final long highlightColor = V.ColorFactory.color(4294959242L);

    public static final void SearchField(String query, kotlin.jvm.functions.Function1 onQueryChange, AppStrings strings, P.Modifier modifier, D.Composer composer, int changed) {
        composer.startReplaceableGroup(378915513);
        int dirty;
        // Each argument gets a pair of bits. When the caller leaves a pair at zero, composer.g or
        // changedInstance chooses the high or the low bit: query adds 4 or 2, onQueryChange 32 or
        // 16, strings 256 or 128, and modifier 2048 or 1024.
        if ((changed & 14) == 0) {
            dirty = (composer.g(query) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.changedInstance(onQueryChange) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.g(strings) ? 256 : 128;
        }
        int dirtyAll = (changed & 7168) == 0 ? dirty | (composer.g(modifier) ? 2048 : 1024) : dirty;
        // The field is skipped only when the bits under mask 5851 equal 1170, which is 2 + 16 +
        // 128 + 1024, the low bit of every pair.
        if ((dirtyAll & 5851) == 1170 && composer.G()) {
            composer.skipToGroupEnd();
        } else {
            T.FocusManager focusManager = (T.FocusManager) composer.consume(l0.LocalFocusManager.f);
            s0.TextStyle baseStyle = ((Typography) composer.consume(LocalTypography.INSTANCE)).k;
            StaticCompositionLocal localColors = B.LocalColorScheme.INSTANCE;
            // Color q of the scheme replaces the base style's text color, and the cursor brush
            // uses color a.
            s0.TextStyle textStyle = s0.TextStyle.copy(baseStyle, ((B.ColorScheme) composer.consume(localColors)).q, 0L, null, null, null, 0L, 0L, null, null, 16777214);
            V.SolidColor cursorBrush = new V.SolidColor(((B.ColorScheme) composer.consume(localColors)).a);
            v.KeyboardOptions keyboardOptions = new v.KeyboardOptions(3, 0, 3, 22);
            v.KeyboardActions keyboardActions = new v.KeyboardActions(new m.ClearFocusAction(focusManager, 11), 47);
            // The height is fixed at 40 on top of the caller's modifier, and ScreenContentLambda
            // receives the query, strings and callback. Only the query and callback bits of
            // dirtyAll are passed on.
            v.BasicTextField.basicTextField(query, onQueryChange, androidx.compose.foundation.layout.SizeModifiers.height(modifier, 40), false, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0,
                    null, null, null, cursorBrush, L.ComposableLambdas.composableLambda(composer, 1552388035, new ScreenContentLambda(query, strings, onQueryChange)), composer,
                    0x6180000 | dirtyAll & 14 | dirtyAll & 112, 196608, 15896);
        }
        D.RestartScope scope = composer.endRestartGroup();
        // A recomposer is attached only when endRestartGroup returns a scope.
        if (scope != null) {
            scope.block = new B.SearchFieldRecomposer(query, onQueryChange, strings, modifier, changed);
        }
    }

    public static final void SearchResults(List results, String query, AppStrings strings, app.navigation.StateUpdateLambda onEntryClick, P.Modifier modifier, D.Composer composer, int changed) {
        composer.startReplaceableGroup(-632825583);
        composer.a0(896805852);
        // Both formatters are keyed on this locale. A changed locale, or an empty slot, builds new
        // instances; otherwise the remembered ones are reused.
        Locale locale = strings.locale;
        boolean localeChanged = composer.g(locale);
        Object cachedDateFormat = composer.P();
        D.EmptySlot empty = D.l_2.a;
        if (localeChanged || cachedDateFormat == empty) {
            // The pattern gives the day, the full month name in the locale, and a four-digit year.
            cachedDateFormat = new SimpleDateFormat("d MMMM yyyy", locale);
            composer.updateRememberedValue(cachedDateFormat);
        }
        SimpleDateFormat dateFormat = (SimpleDateFormat) cachedDateFormat;
        composer.end(false);
        composer.a0(896809323);
        boolean localeChangedForTime = composer.g(locale);
        Object cachedTimeFormat = composer.P();
        if (localeChangedForTime || cachedTimeFormat == empty) {
            // HH:mm is 24-hour time; it reaches formatEntryDetails through each row.
            cachedTimeFormat = new SimpleDateFormat("HH:mm", locale);
            composer.updateRememberedValue(cachedTimeFormat);
        }
        SimpleDateFormat timeFormat = (SimpleDateFormat) cachedTimeFormat;
        composer.end(false);
        FillElement fillMaxSize = androidx.compose.foundation.layout.SizeModifiers.FillWholeMaxSize;
        // Fill-max-size is added to the caller's modifier before the background, so the background
        // covers the whole box.
        P.Modifier boxModifier = androidx.compose.foundation.BackgroundAndClickable.background(modifier.g(fillMaxSize), EntryRowFormat.backgroundColor, V.ColorFactory.RectangleShape);
        composer.a0(733328855);
        i0.MeasurePolicy boxPolicy = p.BoxMeasurePolicy.boxMeasurePolicy(P.Alignments.k, false, composer);
        composer.a0(-1323940314);
        int boxHash = composer.P;
        D.CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
        k0.NodeConstructor nodeFactory = k0.ComposeUiNode.Constructor;
        L.ComposableLambdaImpl boxContent = i0.Materializer.materializerOf(boxModifier);
        if (!(composer.a instanceof D.d_2)) {
            D.u_2.E();
            throw null;
        }
        composer.d0();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.p0();
        }
        D.u_2.R(composer, k0.ComposeUiNode.SetMeasurePolicy, boxPolicy);
        D.u_2.R(composer, k0.ComposeUiNode.SetCompositionLocalMap, boxLocals);
        k0.NodeSetter setHash = k0.ComposeUiNode.SetCompositeKeyHash;
        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.P(), Integer.valueOf(boxHash))) {
            D.LayoutSteps.setCompositeKeyHash(boxHash, composer, boxHash, setHash);
        }
        D.LayoutSteps.applyModifierAndStartContent(0, boxContent, new D.SkippableUpdater(composer), composer, 2058660585);
        // An empty list shows the message instead of the list, with the query trimmed first, so "
        // cafe " appears as "cafe".
        if (results.isEmpty()) {
            composer.a0(1810425526);
            Object[] formatArgs = Arrays.copyOf(new Object[]{kotlin.text.StringsKt.trim(query).toString()}, 1);
            String message = String.format(strings.noResultsFormat, formatArgs);
            s0.TextStyle messageStyle = ((Typography) composer.consume(LocalTypography.INSTANCE)).j;
            long messageColor = ((B.ColorScheme) composer.consume(B.LocalColorScheme.INSTANCE)).s;
            Text.text(message, androidx.compose.foundation.layout.PaddingModifiers.paddingSymmetric(P.ModifierCompanion.INSTANCE, 24, 28), messageColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65528);
            composer.end(false);
        } else {
            composer.a0(1810845638);
            // Non-empty results go to a full-size lazy column whose items are built from the same
            // results, click handler, formatters, query and strings.
            y1.LazyColumn.lazyColumn(fillMaxSize, null, null, false, null, null, null, false,
                    new p.SearchResultItems(results, onEntryClick, dateFormat, query, timeFormat, strings), composer, 6);
            composer.end(false);
        }
        composer.end(false);
        composer.end(true);
        composer.end(false);
        composer.end(false);
        D.RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new k.SearchResultsRecomposer(results, query, strings, onEntryClick, modifier, changed);
        }
    }

    // Marks every match of the query in the text with the highlight background.
    public static final s0.AnnotatedString highlightMatches(String text, String query) {
        // The full text is appended before any style is added, so the match ranges index straight
        // into it.
        s0.AnnotatedStringBuilder builder = new s0.AnnotatedStringBuilder();
        builder.text.append(text);
        Iterator iterator = SearchMatcher.findMatches(text, query).iterator();
        while (iterator.hasNext()) {
            kotlin.ranges.IntProgression range = (kotlin.ranges.IntRange) iterator.next();
            // The end passed is range.getLast() + 1: a range from 3 to 5 gives 3 and 6. With no
            // match, the text comes back without spans.
            builder.addStyle(new s0.SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, highlightColor, null, null, 63487), range.getFirst(),
                    range.getLast() + 1);
        }
        return builder.toAnnotatedString();
    }
}
