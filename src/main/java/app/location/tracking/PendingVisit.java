/*
 * Immutable record of a visit. It holds the entry id, the resolved place, arrival and departure
 * times, a duration in minutes, a deadline, the origin place name, two context flags and three
 * optional text fields for purpose and learned rules. The constructor rejects a null place; every
 * other reference field may be null. hashCode and toString also include a fixed isHome value of
 * false that is not stored as a field, while equals compares only the twelve stored fields.
 */
package app.location.tracking;

import com.cyreren.app.places.ResolvedPlace;

import helpers.DataClassHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class PendingVisit {
    public final long entryId;
    public final ResolvedPlace place;
    public final long arrivalTimeMillis;
    public final long departureTimeMillis;
    public final long durationMinutes;
    public final long deadlineMillis;
    public final String originPlaceName;
    public final boolean cameFromHome;
    public final boolean visitedHereEarlierToday;
    public final String purposeRule;
    public final String learnedExample;
    public final String learnedRule;

    public PendingVisit(long entryId, ResolvedPlace place, long arrivalTimeMillis, long departureTimeMillis,
            long durationMinutes, long deadlineMillis, String originPlaceName, boolean cameFromHome,
            boolean visitedHereEarlierToday, String purposeRule, String learnedExample, String learnedRule) {
        // Throws at construction when place is null, so hashCode can call place.hashCode() without
        // a null check.
        Intrinsics.checkNotNullParameter(place, "place");
        this.entryId = entryId;
        this.place = place;
        this.arrivalTimeMillis = arrivalTimeMillis;
        this.departureTimeMillis = departureTimeMillis;
        this.durationMinutes = durationMinutes;
        this.deadlineMillis = deadlineMillis;
        this.originPlaceName = originPlaceName;
        this.cameFromHome = cameFromHome;
        this.visitedHereEarlierToday = visitedHereEarlierToday;
        this.purposeRule = purposeRule;
        this.learnedExample = learnedExample;
        this.learnedRule = learnedRule;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingVisit)) {
            return false;
        }
        PendingVisit that = (PendingVisit) other;
        if (entryId != that.entryId) {
            return false;
        }
        // Intrinsics.areEqual handles null on either side, which matters for the nullable String
        // fields compared below.
        if (!Intrinsics.areEqual(place, that.place)) {
            return false;
        }
        if (arrivalTimeMillis != that.arrivalTimeMillis) {
            return false;
        }
        if (departureTimeMillis != that.departureTimeMillis) {
            return false;
        }
        if (durationMinutes != that.durationMinutes) {
            return false;
        }
        if (deadlineMillis != that.deadlineMillis) {
            return false;
        }
        if (!Intrinsics.areEqual(originPlaceName, that.originPlaceName)) {
            return false;
        }
        if (cameFromHome != that.cameFromHome) {
            return false;
        }
        if (visitedHereEarlierToday != that.visitedHereEarlierToday) {
            return false;
        }
        if (!Intrinsics.areEqual(purposeRule, that.purposeRule)) {
            return false;
        }
        if (!Intrinsics.areEqual(learnedExample, that.learnedExample)) {
            return false;
        }
        if (!Intrinsics.areEqual(learnedRule, that.learnedRule)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and the constant isHome flag
        // sits right after place.
        int result = Long.hashCode(entryId) * 31;
        result = (place.hashCode() + result) * 31;
        // isHome is always false for a pending visit.
        result = DataClassHelpers.addBoolean(result, 31, false);
        result = DataClassHelpers.addLong(arrivalTimeMillis, result, 31);
        result = DataClassHelpers.addLong(departureTimeMillis, result, 31);
        result = DataClassHelpers.addLong(durationMinutes, result, 31);
        result = DataClassHelpers.addLong(deadlineMillis, result, 31);
        // Reads inside out: the origin name hash is added and multiplied, then the helper folds in
        // cameFromHome and then visitedHereEarlierToday.
        result = DataClassHelpers.addBoolean(DataClassHelpers.addBoolean(
                (result + (originPlaceName == null ? 0 : originPlaceName.hashCode())) * 31, 31, cameFromHome), 31,
                visitedHereEarlierToday);
        // A null string adds 0, which matches equals, where two nulls count as equal.
        result = (result + (purposeRule == null ? 0 : purposeRule.hashCode())) * 31;
        result = (result + (learnedExample == null ? 0 : learnedExample.hashCode())) * 31;
        // learnedRule is added last without a trailing multiply.
        return result + (learnedRule != null ? learnedRule.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The last two arguments supply learnedRule and the closing parenthesis; isHome=false is
        // written as literal text.
        return DataClassHelpers.appendLast(new StringBuilder("PendingVisit(entryId=").append(entryId)
                .append(", place=").append(place)
                .append(", isHome=false, arrivalTimeMillis=").append(arrivalTimeMillis)
                .append(", departureTimeMillis=").append(departureTimeMillis)
                .append(", durationMinutes=").append(durationMinutes).append(", deadlineMillis=")
                .append(deadlineMillis).append(", originPlaceName=").append(originPlaceName)
                .append(", cameFromHome=").append(cameFromHome).append(", visitedHereEarlierToday=")
                .append(visitedHereEarlierToday).append(", purposeRule=").append(purposeRule)
                .append(", learnedExample=").append(learnedExample).append(", learnedRule="), learnedRule, ")");
    }
}
