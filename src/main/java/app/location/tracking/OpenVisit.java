/*
 * Immutable pairing of a diary entry with the time it was last seen; it is compared, hashed and
 * printed by both values.
 */
package app.location.tracking;

import com.cyreren.app.data.DiaryEntryEntity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenVisit {
    public final DiaryEntryEntity entry;
    public final long lastSeenMillis;

    public OpenVisit(DiaryEntryEntity entry, long lastSeenMillis) {
        this.entry = entry;
        this.lastSeenMillis = lastSeenMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenVisit)) {
            return false;
        }
        OpenVisit that = (OpenVisit) other;
        // Intrinsics.areEqual compares the entries null-safely and otherwise delegates to the
        // entry's own equals.
        if (!Intrinsics.areEqual(entry, that.entry)) {
            return false;
        }
        return lastSeenMillis == that.lastSeenMillis;
    }

    @Override
    public final int hashCode() {
        // The entry hash is multiplied by 31, then the hash of lastSeenMillis is added.
        int result = entry.hashCode() * 31;
        return Long.hashCode(lastSeenMillis) + result;
    }

    @Override
    public final String toString() {
        return "OpenVisit(entry=" + entry + ", lastSeenMillis=" + lastSeenMillis + ")";
    }
}
