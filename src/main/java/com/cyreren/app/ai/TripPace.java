/*
 * Three pace levels, SLOW to BRISK in declaration order, with their entries list cached once.
 */
package com.cyreren.app.ai;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TripPace {
    SLOW, TYPICAL, BRISK;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
