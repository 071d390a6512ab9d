/*
 * Immutable tracking event for a stay that ended, carrying its coordinate plus its arrival and
 * departure times. Equality, hashing and the string form cover all four fields.
 */
package app.location.tracking;

import helpers.DataClassHelpers;

public final class StayEnded extends TrackingEvent {
    public final double latitude;
    public final double longitude;
    public final long arrivalTimeMillis;
    public final long departureTimeMillis;

    /**
     * Values are stored as given, with no check that departure comes after arrival.
     */
    public StayEnded(double latitude, double longitude, long arrivalTimeMillis, long departureTimeMillis) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.arrivalTimeMillis = arrivalTimeMillis;
        this.departureTimeMillis = departureTimeMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StayEnded)) {
            return false;
        }
        StayEnded that = (StayEnded) other;
        // Coordinates use Double.compare, so NaN equals NaN and 0.0 differs from -0.0, consistent
        // with Double.hashCode below.
        if (Double.compare(latitude, that.latitude) != 0) {
            return false;
        }
        if (Double.compare(longitude, that.longitude) != 0) {
            return false;
        }
        if (arrivalTimeMillis != that.arrivalTimeMillis) {
            return false;
        }
        return departureTimeMillis == that.departureTimeMillis;
    }

    @Override
    public final int hashCode() {
        // Latitude, longitude and arrival time are folded in with multiplier 31; departure time is
        // added last without a further multiply.
        int result = Double.hashCode(latitude) * 31;
        result = DataClassHelpers.addDouble(longitude, result, 31);
        result = DataClassHelpers.addLong(arrivalTimeMillis, result, 31);
        return Long.hashCode(departureTimeMillis) + result;
    }

    @Override
    public final String toString() {
        return "StayEnded(latitude=" + latitude + ", longitude=" + longitude + ", arrivalTimeMillis="
                + arrivalTimeMillis + ", departureTimeMillis=" + departureTimeMillis + ")";
    }
}
