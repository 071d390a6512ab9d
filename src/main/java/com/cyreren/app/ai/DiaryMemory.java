/*
 * Turns earlier notes about one place into a LearnedVisit for a new entry at a given hour. learn
 * normalises each past text with core and drops those that usable rejects. It keeps the entries
 * whose arrival falls in the same day band as hourOfDay. With no match in that band it falls back
 * to differentTimeOfDay. Otherwise it picks the best entry by score and then by latest arrival,
 * and builds a rule text and a pickup-or-drop-off vote from the same-band entries. No state is
 * kept between calls.
 */
package com.cyreren.app.ai;

import language.Language;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

/**
 * Learns from earlier diary entries at the same place, preferring ones the user corrected
 * and ones written at a similar time of day, and turns them into a rule for the next entry.
 */
public final class DiaryMemory {

    public static final DiaryMemory INSTANCE = new DiaryMemory();

    private DiaryMemory() {
    }

    /**
     * Hours 5–11 are band 0, 12–15 are 1 and 16–21 are 2; all others, 22 through 4 across
     * midnight, are 3. So 23:00 and 03:00 share a band, while 11:00 and 12:00 do not.
     */
    private final int band(int hour) {
        return (5 <= hour && hour < 12) ? 0 : (12 <= hour && hour < 16) ? 1 : (16 <= hour && hour < 22) ? 2 : 3;
    }

    // Normalises a past entry: single spaces, no trailing "then home" style tail.
    private final String core(String text) {
        Pattern whitespace = Pattern.compile("\\s+");
        String collapsed = whitespace.matcher(text).replaceAll(" ");
        String trimmed = StringsKt.trim(collapsed).toString();
        // Removes one trailing clause anchored at the end, with an optional comma before it.
        // "Bought bread,  then on to the gym." collapses to single spaces, loses ", then on to the
        // gym." and becomes "Bought bread".
        Pattern tail = Pattern.compile(",?\\s*(then home|then on to [^.]+|potem do domu|potem [^.]+)\\.?$",
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        String withoutTail = tail.matcher(trimmed).replaceAll("");
        // Trailing dots and spaces are cut after the tail is removed, and the result is capped at
        // 180 characters.
        return StringsKt.take(StringsKt.trimEnd(StringsKt.trim(withoutTail).toString(), '.', ' '), 180);
    }

    /**
     * Keeps the entry with the latest arrival. On equal times the earlier one in the list stays,
     * because only a strictly later time replaces it. The list must not be empty; learn calls this
     * only with entries present. The result has no quote and no reading, only wording.
     */
    private final LearnedVisit differentTimeOfDay(List<Pair> list, Language lang) {
        String wording;
        Iterator it = list.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        Object latest = it.next();
        if (it.hasNext()) {
            long latestArrival = ((PastVisit) ((Pair) latest).getFirst()).getArrivalTimeMillis();
            do {
                Object candidate = it.next();
                long arrival = ((PastVisit) ((Pair) candidate).getFirst()).getArrivalTimeMillis();
                if (latestArrival < arrival) {
                    latest = candidate;
                    latestArrival = arrival;
                }
            } while (it.hasNext());
        }
        String quote = (String) ((Pair) latest).getSecond();
        if (lang == Language.PL) {
            wording = "Wcześniejsze wpisy o tym miejscu są z innej pory dnia, na przykład: „" + quote +
                    "”. Nie kopiuj tej sprawy tylko dlatego, że miejsce jest to samo.";
        } else {
            wording = "Earlier notes at this place are from a different time of day, for example: \"" + quote +
                    "\". Do not copy that errand just because the place is the same.";
        }
        return new LearnedVisit(null, null, wording);
    }

    /**
     * Distance on a 24-hour clock that wraps at midnight: hours 23 and 1 are 22 apart directly,
     * and min(22, 2) gives 2.
     */
    private final int hourDistance(int first, int second) {
        int abs = Math.abs(first - second);
        return Math.min(abs, 24 - abs);
    }

    /**
     * Calendar.getInstance uses the default time zone, so the same millis can yield different
     * hours under different zones.
     */
    private final int hourOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * In learn, edited implies trusted. So the branches cover a corrected best note, then two or
     * more uncorrected notes in the band with count filling the number, then a single uncorrected
     * note. A non-null reading appends a sentence that limits the text to the pickup or the
     * drop-off.
     */
    private final String rule(Language lang, String quote, boolean edited, boolean trusted, int count, VisitPurpose.Reading reading) {
        String suffix;
        String wording;
        Language language = Language.PL;
        if (lang == language) {
            if (trusted && edited) {
                wording = "Ucz się z poprawki. Wcześniej o tej porze w tym miejscu sens był taki: „" + quote + "”. Zachowaj ten sens i napisz nowe zdanie. Nie kopiuj cytatu.";
            } else if (trusted) {
                wording = "Ucz się z wcześniejszych wizyt. O tej porze to miejsce wraca " + count
                        + " razy w tym samym sensie, ostatnio: „" + quote
                        + "”. Napisz nową formę tej samej sprawy. Nie kopiuj cytatu.";
            } else {
                wording = "Jest jeden wcześniejszy wpis o tej porze: „" + quote + "”. Nie był poprawiany, więc to wskazówka, nie wzorzec. Nie kopiuj go, jeśli reszta dnia mu przeczy.";
            }
        } else if (trusted && edited) {
            wording = "Learn from the correction. At this time of day this place meant: \"" + quote + "\". Keep that meaning and write a new sentence. Do not copy the quotation.";
        } else {
            if (trusted) {
                wording = "Learn from earlier visits. This place at this time of day has come up " + count
                        + " times with the same meaning, most recently: \"" + quote
                        + "\". Write a new wording of that errand. Do not copy the quotation.";
            } else {
                wording = "There is one earlier note at this time of day: \"" + quote + "\". It was not corrected, so it is a hint, not a pattern. Do not copy it when the rest of the day contradicts it.";
            }
        }
        if (reading == null) {
            suffix = "";
        } else {
            switch (reading) {
                case PICK_UP:
                    suffix = lang == language ? " Z tych wpisów wynika odbiór, nie zawiezienie. Napisz tylko o odbiorze." : " Those entries settle it as a pickup, not a drop-off. Write only the pickup.";
                    break;
                case DROP_OFF:
                    suffix = lang == language ? " Z tych wpisów wynika zawiezienie, nie odbiór. Napisz tylko o zawiezieniu." : " Those entries settle it as a drop-off, not a pickup. Write only the drop-off.";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return wording + suffix;
    }

    /**
     * An edit is worth 10 and an arrival within one hour is worth 3, so an edited note always
     * outranks an unedited one. For hour 9, an edited note at 08:00 scores 13, and an unedited
     * note at 11:00 scores 0 (distance 2).
     */
    final int score(PastVisit pastVisit, int hour) {
        int score;
        if (pastVisit.getEditedByUser()) {
            score = 10;
        } else {
            score = 0;
        }
        if (hourDistance(hourOf(pastVisit.getArrivalTimeMillis()), hour) <= 1) {
            score += 3;
        }
        return score;
    }

    /**
     * Rejects texts under 8 characters, and texts starting with "still at " or "nadal w " in any
     * letter case.
     */
    private final boolean usable(String wording) {
        boolean usable = false;
        if (wording.length() < 8) {
            return false;
        }
        String lowerCase = wording.toLowerCase(Locale.ROOT);
        if (!lowerCase.startsWith("still at ") && !lowerCase.startsWith("nadal w ")) {
            usable = true;
        }
        return usable;
    }

    /**
     * Edited notes count twice, and a note naming both directions or neither adds nothing. A tie,
     * including 0 to 0, gives null. For example, one edited drop-off (2) against two plain pickups
     * (2) yields no reading.
     */
    private final VisitPurpose.Reading vote(List<Pair> list) {
        int pickUps = 0;
        int dropOffs = 0;
        for (Pair entry : list) {
            PastVisit pastVisit = (PastVisit) entry.getFirst();
            String wording = (String) entry.getSecond();
            int weight = pastVisit.getEditedByUser() ? 2 : 1;
            VisitPurpose visitPurpose = VisitPurpose.INSTANCE;
            boolean mentionsDropOff = visitPurpose.mentionsDropOff(wording);
            boolean mentionsPickUp = visitPurpose.mentionsPickUp(wording);
            if (mentionsDropOff && !mentionsPickUp) {
                dropOffs += weight;
            } else if (mentionsPickUp && !mentionsDropOff) {
                pickUps += weight;
            }
        }
        return dropOffs > pickUps && dropOffs > 0 ? VisitPurpose.Reading.DROP_OFF : pickUps > dropOffs && pickUps > 0 ? VisitPurpose.Reading.PICK_UP : null;
    }

    public static LearnedVisit learn(List<PastVisit> past, int hourOfDay, Language lang) {
        Pair pair;
        ArrayList entries = new ArrayList();
        for (PastVisit pastVisit : past) {
            DiaryMemory diaryMemory = INSTANCE;
            String core = diaryMemory.core(pastVisit.getText());
            if (diaryMemory.usable(core)) {
                pair = new Pair(pastVisit, core);
            } else {
                pair = null;
            }
            if (pair != null) {
                entries.add(pair);
            }
        }
        if (entries.isEmpty()) {
            return new LearnedVisit(null, null, null);
        }
        // Only entries in the target band are scored, voted on and counted. The others are used
        // only when the band is empty.
        ArrayList sameBand = new ArrayList();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Pair entry = (Pair) it.next();
            if (INSTANCE.band(INSTANCE.hourOf(((PastVisit) entry.getFirst()).getArrivalTimeMillis())) == INSTANCE.band(hourOfDay)) {
                sameBand.add(entry);
            }
        }
        if (sameBand.isEmpty()) {
            return INSTANCE.differentTimeOfDay(entries, lang);
        }
        final Comparator byScore = new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                return ComparisonsKt.compareValues(INSTANCE.score((PastVisit) ((Pair) first).getFirst(), hourOfDay), INSTANCE.score((PastVisit) ((Pair) second).getFirst(), hourOfDay));
            }
        };
        // Entries are compared by score in ascending order, and equal scores fall back to arrival
        // time, so the later note wins among equals.
        Comparator byScoreThenArrival = new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                int compare = byScore.compare(first, second);
                return compare == 0 ? ComparisonsKt.compareValues(((PastVisit) ((Pair) first).getFirst()).getArrivalTimeMillis(), ((PastVisit) ((Pair) second).getFirst()).getArrivalTimeMillis()) : compare;
            }
        };
        Iterator bandEntries = sameBand.iterator();
        if (!bandEntries.hasNext()) {
            throw new NoSuchElementException();
        }
        Object best = bandEntries.next();
        while (bandEntries.hasNext()) {
            Object next = bandEntries.next();
            // Only a strictly greater entry replaces best, so on a full tie the first entry in
            // past order is kept.
            if (byScoreThenArrival.compare(best, next) < 0) {
                best = next;
            }
        }
        Pair bestEntry = (Pair) best;
        // Trust needs a user correction on the chosen note, or at least two notes in the band.
        boolean trusted = ((PastVisit) bestEntry.getFirst()).getEditedByUser() || sameBand.size() >= 2;
        VisitPurpose.Reading vote = INSTANCE.vote(sameBand);
        String quote = (String) bestEntry.getSecond();
        // The quote is returned on its own only when trusted; otherwise it appears only inside the
        // rule text.
        return new LearnedVisit(trusted ? quote : null, vote, INSTANCE.rule(lang, quote, ((PastVisit) bestEntry.getFirst()).getEditedByUser(), trusted, sameBand.size(), vote));
    }
}
