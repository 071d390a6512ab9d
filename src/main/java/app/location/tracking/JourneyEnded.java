/*
 * Immutable tracking event that summarizes a finished journey: its start and end times and points,
 * the total distance, the point farthest from the start with its distance, and an optional pause
 * position with a pause duration. JourneyTracker.collectJourneyEnded builds it from the tracker's
 * running state, copying each field one to one. Equality, hashing and toString cover every field,
 * so two events are equal only when all thirteen values match.
 */
package app.location.tracking;

import helpers.DataClassHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class JourneyEnded extends TrackingEvent {
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final double distanceMeters;
    public final double endLatitude;
    public final double endLongitude;
    public final double farthestLatitude;
    public final double farthestLongitude;
    public final double farthestMeters;
    /**
     * Boxed so that a journey with no recorded pause position can carry null; pauseLongitude
     * follows the same rule.
     */
    public final Double pauseLatitude;
    public final Double pauseLongitude;
    /**
     * JourneyTracker.startJourney resets this to 0 and clears both pause coordinates.
     */
    public final long pauseMillis;
    public final double startLatitude;
    public final double startLongitude;

    public JourneyEnded(long startTimeMillis, long endTimeMillis, double distanceMeters, double endLatitude,
            double endLongitude, double farthestLatitude, double farthestLongitude, double farthestMeters,
            Double pauseLatitude, Double pauseLongitude, long pauseMillis, double startLatitude, double startLongitude) {
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.distanceMeters = distanceMeters;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
        this.farthestLatitude = farthestLatitude;
        this.farthestLongitude = farthestLongitude;
        this.farthestMeters = farthestMeters;
        this.pauseLatitude = pauseLatitude;
        this.pauseLongitude = pauseLongitude;
        this.pauseMillis = pauseMillis;
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JourneyEnded)) {
            return false;
        }
        JourneyEnded that = (JourneyEnded) other;
        if (startTimeMillis != that.startTimeMillis) {
            return false;
        }
        if (endTimeMillis != that.endTimeMillis) {
            return false;
        }
        // Double fields use Double.compare, so NaN equals NaN and 0.0 differs from -0.0; long
        // fields use plain ==.
        if (Double.compare(distanceMeters, that.distanceMeters) != 0) {
            return false;
        }
        if (Double.compare(endLatitude, that.endLatitude) != 0) {
            return false;
        }
        if (Double.compare(endLongitude, that.endLongitude) != 0) {
            return false;
        }
        if (Double.compare(farthestLatitude, that.farthestLatitude) != 0) {
            return false;
        }
        if (Double.compare(farthestLongitude, that.farthestLongitude) != 0) {
            return false;
        }
        if (Double.compare(farthestMeters, that.farthestMeters) != 0) {
            return false;
        }
        // The pause coordinates are nullable, so Intrinsics.areEqual gives a null-safe comparison:
        // two nulls match, but null and a value do not.
        if (!Intrinsics.areEqual(pauseLatitude, that.pauseLatitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(pauseLongitude, that.pauseLongitude)) {
            return false;
        }
        if (pauseMillis != that.pauseMillis) {
            return false;
        }
        if (Double.compare(startLatitude, that.startLatitude) != 0) {
            return false;
        }
        return Double.compare(startLongitude, that.startLongitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Each field is folded into the running hash in declaration order with multiplier 31, so
        // reordering these lines changes every hash value.
        int result = Long.hashCode(startTimeMillis) * 31;
        result = DataClassHelpers.addLong(endTimeMillis, result, 31);
        result = DataClassHelpers.addDouble(distanceMeters, result, 31);
        result = DataClassHelpers.addDouble(endLatitude, result, 31);
        result = DataClassHelpers.addDouble(endLongitude, result, 31);
        result = DataClassHelpers.addDouble(farthestLatitude, result, 31);
        result = DataClassHelpers.addDouble(farthestLongitude, result, 31);
        result = DataClassHelpers.addDouble(farthestMeters, result, 31);
        // A null pause coordinate adds 0 before the multiply, which is consistent with equals
        // treating two nulls as equal.
        result = (result + (pauseLatitude == null ? 0 : pauseLatitude.hashCode())) * 31;
        result = (result + (pauseLongitude == null ? 0 : pauseLongitude.hashCode())) * 31;
        result = DataClassHelpers.addLong(pauseMillis, result, 31);
        result = DataClassHelpers.addDouble(startLatitude, result, 31);
        // The last field is added without a trailing multiply.
        return Double.hashCode(startLongitude) + result;
    }

    @Override
    public final String toString() {
        // The field order matches the constructor, so the string reads like the argument list.
        return "JourneyEnded(startTimeMillis=" + startTimeMillis + ", endTimeMillis=" + endTimeMillis
                + ", distanceMeters=" + distanceMeters + ", endLatitude=" + endLatitude + ", endLongitude="
                + endLongitude + ", farthestLatitude=" + farthestLatitude + ", farthestLongitude="
                + farthestLongitude + ", farthestMeters=" + farthestMeters + ", pauseLatitude=" + pauseLatitude
                + ", pauseLongitude=" + pauseLongitude + ", pauseMillis=" + pauseMillis + ", startLatitude="
                + startLatitude + ", startLongitude=" + startLongitude + ")";
    }
}
