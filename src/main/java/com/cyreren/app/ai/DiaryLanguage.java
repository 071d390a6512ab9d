package com.cyreren.app.ai;

import language.Language;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Regex;

/**
 * Checks whether a text is written in the expected diary language.
 */
public final class DiaryLanguage {

    public static final DiaryLanguage INSTANCE = new DiaryLanguage();

    /**
     * The pattern is case-sensitive, so both lower-case and capital letters are listed.
     */
    private static final Regex polishMarks =
            new Regex("[ąćęłńóśźżĄĆĘŁŃÓŚŹŻ]");
    // Polish diacritics decide by themselves; a small set of common Polish words catches
    // Polish written without them.
    private static final Regex polishWords = new Regex(
            "(?i)\\b(rano|wyskoczyłem|wyskoczylem|wróciłem|wrocilem|wyszedłem|wyszedlem|"
            + "pojechałem|pojechalem|poszedłem|poszedlem|żonę|spacer|psem|domu|byłem|bylem|"
            + "jestem|potem|dzisiaj|wczoraj|wieczorem|południe|poludnie|popołudnie|popoludnie|"
            + "pieszo|wracam)\\b"
    );

    private DiaryLanguage() {
    }

    public static boolean matches(String text, Language lang) {
        // Either check alone makes the text Polish, so an English note with one Polish diacritic
        // or listed word counts as Polish.
        boolean polish = polishMarks.containsMatchIn(text) || polishWords.containsMatchIn(text);
        boolean result = false;
        // The first language constant expects text without Polish, the second Polish text.
        switch (lang.ordinal()) {
            // The branch is chosen by ordinal, so reordering the Language constants swaps these
            // two results.
            case 0:
                if (!polish) {
                    result = true;
                }
                return result;
            case 1:
                return polish;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
