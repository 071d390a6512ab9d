/*
 * A possible stay: a fixed center point and start time, plus mutable fields for when it was last
 * seen, whether arrival was confirmed, how many fixes it has, and a ClusterStats snapshot.
 * JourneyTracker holds a current candidate and a deque of recent ones. Every field, mutable ones
 * included, takes part in equals and hashCode, so updating lastSeenTime, fixCount or the other
 * mutable fields changes the instance's hash.
 */
package app.location.tracking;

import helpers.DataClassHelpers;

import kotlin.jvm.internal.Intrinsics;

import support.IntHelpers;

public final class StayCandidate {
    public final double centerLat;
    public final double centerLng;
    public final long startTime;
    public long lastSeenTime;
    public boolean arrivalConfirmed;
    public int fixCount;
    public ClusterStats travelAtLastSeen;

    // Bits in defaultsMask select the default value for arrivalConfirmed (0x10) and travelAtLastSeen (0x40).
    public StayCandidate(double centerLat, double centerLng, long startTime, long lastSeenTime,
            boolean arrivalConfirmed, ClusterStats travelAtLastSeen, int defaultsMask) {
        // Example: mask 0x50 forces arrivalConfirmed to false and travelAtLastSeen to null,
        // whatever was passed, while mask 0 keeps both arguments. Other bits have no effect here.
        boolean confirmed = (defaultsMask & 0x10) != 0 ? false : arrivalConfirmed;
        ClusterStats travel = (defaultsMask & 0x40) != 0 ? null : travelAtLastSeen;
        this.centerLat = centerLat;
        this.centerLng = centerLng;
        this.startTime = startTime;
        this.lastSeenTime = lastSeenTime;
        this.arrivalConfirmed = confirmed;
        // Every new candidate starts with one fix; no constructor argument sets this.
        fixCount = 1;
        this.travelAtLastSeen = travel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StayCandidate)) {
            return false;
        }
        StayCandidate that = (StayCandidate) other;
        if (Double.compare(centerLat, that.centerLat) != 0) {
            return false;
        }
        if (Double.compare(centerLng, that.centerLng) != 0) {
            return false;
        }
        if (startTime != that.startTime) {
            return false;
        }
        if (lastSeenTime != that.lastSeenTime) {
            return false;
        }
        if (arrivalConfirmed != that.arrivalConfirmed) {
            return false;
        }
        if (fixCount != that.fixCount) {
            return false;
        }
        // travelAtLastSeen may be null, so a null-safe comparison is used.
        if (!Intrinsics.areEqual(travelAtLastSeen, that.travelAtLastSeen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(centerLat) * 31;
        result = DataClassHelpers.addDouble(centerLng, result, 31);
        result = DataClassHelpers.addLong(startTime, result, 31);
        result = DataClassHelpers.addBoolean(DataClassHelpers.addLong(lastSeenTime, result, 31), 31, arrivalConfirmed);
        result = IntHelpers.addInt(fixCount, result, 31);
        // A null ClusterStats adds 0, which matches equals, where two nulls are equal.
        return result + (travelAtLastSeen == null ? 0 : travelAtLastSeen.hashCode());
    }

    @Override
    public final String toString() {
        return "StayCandidate(centerLat=" + centerLat + ", centerLng=" + centerLng + ", startTime=" + startTime
                + ", lastSeenTime=" + lastSeenTime + ", arrivalConfirmed=" + arrivalConfirmed + ", fixCount="
                + fixCount + ", travelAtLastSeen=" + travelAtLastSeen + ")";
    }
}
