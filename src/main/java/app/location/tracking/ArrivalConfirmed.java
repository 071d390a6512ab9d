/*
 * Immutable tracking event that records a confirmed arrival at a coordinate and time. Equality,
 * hashing and the string form are all built from these three fields.
 */
package app.location.tracking;

import helpers.DataClassHelpers;

public final class ArrivalConfirmed extends TrackingEvent {
    public final double latitude;
    public final double longitude;
    public final long arrivalTimeMillis;

    public ArrivalConfirmed(double latitude, double longitude, long arrivalTimeMillis) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.arrivalTimeMillis = arrivalTimeMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArrivalConfirmed)) {
            return false;
        }
        ArrivalConfirmed that = (ArrivalConfirmed) other;
        // Double.compare is used instead of == so that two NaN coordinates count as equal and 0.0
        // and -0.0 count as different, which matches Double.hashCode.
        if (Double.compare(latitude, that.latitude) != 0) {
            return false;
        }
        if (Double.compare(longitude, that.longitude) != 0) {
            return false;
        }
        return arrivalTimeMillis == that.arrivalTimeMillis;
    }

    @Override
    public final int hashCode() {
        // The latitude hash is multiplied by 31, then the helper folds in longitude, and the time
        // hash is added last with no further multiply.
        int result = Double.hashCode(latitude) * 31;
        int combined = DataClassHelpers.addDouble(longitude, result, 31);
        return Long.hashCode(arrivalTimeMillis) + combined;
    }

    @Override
    public final String toString() {
        return "ArrivalConfirmed(latitude=" + latitude + ", longitude=" + longitude + ", arrivalTimeMillis="
                + arrivalTimeMillis + ")";
    }
}
