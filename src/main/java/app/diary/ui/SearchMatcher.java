package app.diary.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Finds a search query in an entry's texts, ignoring case and the spaces around the query. */
public final class SearchMatcher {
    /** Runs of white space in a query, searched for as one space. */
    public static final kotlin.text.Regex pattern = new kotlin.text.Regex("\\s+");

    /** The ranges (first and last index) of every match of query in text; none for a blank query. */
    public static List findMatches(String text, String query) {
        ArrayList ranges = new ArrayList();
        String needle = pattern.toPattern().matcher(query.trim()).replaceAll(" ").toLowerCase(Locale.ROOT);
        if (needle.isEmpty()) {
            return ranges;
        }
        String haystack = text.toLowerCase(Locale.ROOT);
        int at = haystack.indexOf(needle);
        while (at >= 0) {
            ranges.add(new kotlin.ranges.IntRange(at, at + needle.length() - 1));
            at = haystack.indexOf(needle, at + needle.length());
        }
        return ranges;
    }
}
