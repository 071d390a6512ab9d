/*
 * Mutable state for one journey in progress. startJourney records the start point and time and
 * resets the pause and farthest-point values. updateFarthest keeps the point farthest from that
 * start, and collectJourneyEnded turns the accumulated state into a JourneyEnded event when the
 * journey qualifies. A null startTimeMillis means no journey has started; in that case
 * updateFarthest and collectJourneyEnded do nothing.
 */
package app.location.tracking;

import com.cyreren.app.geo.GeoDistance;

import java.util.ArrayDeque;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class JourneyTracker {
    public StayCandidate candidate;
    public PendingDeparture pendingDeparture;
    public Double lastLatitude;
    public Double lastLongitude;
    public Long startTimeMillis;
    public double distanceMeters;
    public double startLatitude;
    public double startLongitude;
    public double farthestLatitude;
    public double farthestLongitude;
    public double farthestMeters;
    public Double pauseLatitude;
    public Double pauseLongitude;
    public long pauseMillis;
    public final Function0<Long> minDwellMillis;
    public final double stayRadiusMeters;
    public final ArrayDeque<StayCandidate> recentCandidates;

    public JourneyTracker(Function0<Long> minDwellMillis) {
        this.minDwellMillis = minDwellMillis;
        // The stay radius is fixed at 120 meters and no constructor argument changes it.
        stayRadiusMeters = 120.0;
        recentCandidates = new ArrayDeque<>();
    }

    public final void startJourney(double latitude, double longitude, long timeMillis) {
        pauseLatitude = null;
        pauseLongitude = null;
        pauseMillis = 0L;
        startTimeMillis = timeMillis;
        startLatitude = latitude;
        startLongitude = longitude;
        farthestLatitude = latitude;
        farthestLongitude = longitude;
        // distanceMeters, the last position and the stay candidates are left as they were.
        farthestMeters = 0.0;
    }

    public final void collectJourneyEnded(ArrayList into, long endTimeMillis, double endLatitude, double endLongitude) {
        Long start = startTimeMillis;
        if (start != null) {
            long startMillis = start;
            long elapsed = endTimeMillis - startMillis;
            // At least 10 minutes, or at least 3 minutes covering 1.5 km; either way at least 400 m in total.
            if (elapsed >= 600000L || elapsed >= 180000L && distanceMeters >= 1500.0) {
                // Example: 4 minutes (240000 ms) with 2000 m passes both checks and adds an event.
                // 4 minutes with 1000 m fails the time check. 12 minutes with 300 m fails the 400
                // m check and adds nothing.
                double distance = distanceMeters;
                if (distance >= 400.0) {
                    into.add(new JourneyEnded(startMillis, endTimeMillis, distance, endLatitude, endLongitude,
                            farthestLatitude, farthestLongitude, farthestMeters, pauseLatitude, pauseLongitude,
                            pauseMillis, startLatitude, startLongitude));
                }
            }
        }
    }

    public final void updateFarthest(double latitude, double longitude) {
        if (startTimeMillis == null) {
            return;
        }
        double fromStart = GeoDistance.distanceMeters(startLatitude, startLongitude, latitude, longitude);
        if (fromStart > farthestMeters) {
            farthestMeters = fromStart;
            farthestLatitude = latitude;
            farthestLongitude = longitude;
        }
    }
}
