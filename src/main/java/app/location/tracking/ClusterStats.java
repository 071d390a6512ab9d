package app.location.tracking;

/** Journey totals saved at a stay candidate's last sighting: distance and the farthest point. */
public final class ClusterStats {
    public final double distanceMeters;
    public final double lastLatitude;
    public final double lastLongitude;
    public final double farthestMeters;

    public ClusterStats(double distanceMeters, double lastLatitude, double lastLongitude, double farthestMeters) {
        this.distanceMeters = distanceMeters;
        this.lastLatitude = lastLatitude;
        this.lastLongitude = lastLongitude;
        this.farthestMeters = farthestMeters;
    }
}
