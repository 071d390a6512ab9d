package app.location.tracking;

/** The first fix away from a confirmed stay, kept until the departure is certain. */
public final class PendingDeparture {
    public final double latitude;
    public final double longitude;
    public final long timeMillis;

    public PendingDeparture(double latitude, double longitude, long timeMillis) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeMillis = timeMillis;
    }
}
