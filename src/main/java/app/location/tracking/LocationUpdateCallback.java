/*
 * Turns each batch of location fixes into stay and journey events by reading and mutating state
 * held on the owning LocationTrackingService. Only the newest fix in a batch is used. It first
 * starts a coroutine that records the fix, then estimates speed from the previous fix to switch
 * the motion state and re-request updates. Next it settles any visit left open by a resume, then
 * runs the stay detector in JourneyTracker. Events are collected in one list, logged, and handed
 * to a second coroutine together with the resume outcome and the fix time.
 */
package app.location.tracking;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.cyreren.app.debug.EventDescriber;
import app.diagnostics.DiagnosticLog;
import com.cyreren.app.geo.GeoDistance;
import com.cyreren.app.location.LocationTrackingService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Receives location fixes, adapts the sampling interval to the motion state and
 * feeds each fix through the stay detector, then dispatches the resulting events.
 */
public final class LocationUpdateCallback extends LocationCallback {
    /**
     * Service whose fields (currentFix, pendingVisit, openVisit, stayDetectionConfig,
     * journeyStore) this callback reads and overwrites on every fix.
     */
    public final LocationTrackingService this$0;

    public LocationUpdateCallback(LocationTrackingService service) {
        this.this$0 = service;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        List locations = locationResult.getLocations();
        int size = locations.size();
        // Earlier fixes in the batch are ignored; an empty batch yields null and the method
        // returns without touching any state.
        Location location = size == 0 ? null : (Location) locations.get(size - 1);
        if (location == null) {
            return;
        }
        // A fix with a non-positive timestamp is dated with the wall clock so the elapsed-time and
        // dwell arithmetic below still gets a usable time.
        final long timeMillis = location.getTime() > 0 ? location.getTime() : System.currentTimeMillis();
        final LocationTrackingService this$0 = this.this$0;
        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        // Launched before any state changes below, but it runs on the service scope and is not
        // awaited, so its order relative to the rest of this method is not fixed.
        BuildersKt.launch(this$0.serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new LocationFixRecorder(this$0).record(c));
        final PendingVisit pendingVisit = this$0.pendingVisit;
        // A pending visit is dropped once a fix is at or past its deadline; the comparison uses
        // fix time, not wall-clock time.
        if (pendingVisit != null && timeMillis >= pendingVisit.deadlineMillis) {
            this$0.pendingVisit = null;
        }
        // The previous fix must be read before currentFix is replaced, because the speed estimate
        // compares the two.
        Triple<Double, Double, Long> previousFix = this$0.currentFix;
        this$0.currentFix = new Triple<>(Double.valueOf(latitude), Double.valueOf(longitude), Long.valueOf(timeMillis));
        // Switch the sampling interval whenever the motion state changes.
        if (previousFix != null && this$0.lastRequestMillis > 0) {
            // A zero or negative gap, such as a repeated or out-of-order timestamp, skips the
            // speed check entirely, so the motion state cannot change on that fix.
            long longValue = timeMillis - previousFix.getThird();
            if (longValue > 0) {
                double previousLatitude = previousFix.getFirst();
                double previousLongitude = previousFix.getSecond();
                double radians = Math.toRadians(previousLatitude);
                double radians2 = Math.toRadians(latitude);
                double d = 2;
                double sin = Math.sin(Math.toRadians(latitude - previousLatitude) / d);
                double cos = Math.cos(radians2) * Math.cos(radians);
                double sin2 = Math.sin(Math.toRadians(longitude - previousLongitude) / d);
                // Haversine distance in metres on a sphere of radius 6371 km.
                double haversine = (sin2 * sin2 * cos) + (sin * sin);
                // Worked example: two fixes 0.001 degrees of latitude apart give about 1.745e-5
                // radians, which times 6371000 is roughly 111 m.
                double distanceMeters = Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine)) * d * 6371000.0d;
                StayDetectionConfig stayDetectionConfig = this$0.stayDetectionConfig;
                MovementState movementState = null;
                double elapsedSeconds = longValue / 1000.0d;
                // The gap is floored at one second, so 3 m covered in 0.4 s counts as 3 m/s rather
                // than 7.5 m/s.
                if (elapsedSeconds < 1.0d) {
                    elapsedSeconds = 1.0d;
                }
                double speedMetersPerSecond = distanceMeters / elapsedSeconds;
                int ordinal = stayDetectionConfig.state.ordinal();
                // In the ordinal 0 state, one sample at or above speedThreshold is enough to
                // switch to MOVING and reset the counter.
                if (ordinal == 0) {
                    if (speedMetersPerSecond >= stayDetectionConfig.speedThreshold) {
                        stayDetectionConfig.sampleCount = 0;
                        MovementState motionState = MovementState.MOVING;
                        stayDetectionConfig.state = motionState;
                        movementState = motionState;
                    }
                } else if (ordinal == 1) {
                    // In the ordinal 1 state, the counter grows only on consecutive samples slower
                    // than jitterRatio and any faster sample resets it to zero. With
                    // requiredSamples 3, speeds slow, slow, fast, slow give counts 1, 2, 0, 1,
                    // with no switch to STEADY.
                    stayDetectionConfig.sampleCount = speedMetersPerSecond < stayDetectionConfig.jitterRatio ? stayDetectionConfig.sampleCount + 1 : 0;
                    if (stayDetectionConfig.sampleCount >= stayDetectionConfig.requiredSamples) {
                        stayDetectionConfig.sampleCount = 0;
                        MovementState motionState2 = MovementState.STEADY;
                        stayDetectionConfig.state = motionState2;
                        movementState = motionState2;
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // movementState is set only on a transition, so updates are re-requested only when
                // the state changes and not on every fix.
                if (movementState != null) {
                    int ordinal2 = movementState.ordinal();
                    long intervalMillis;
                    if (ordinal2 == 0) {
                        // For this ordinal the interval is the value last requested, unchanged.
                        intervalMillis = this$0.lastRequestMillis;
                    } else if (ordinal2 == 1) {
                        // For this ordinal the interval is capped at 45 s: a previous request of
                        // 120000 ms becomes 45000 ms and is logged as every 45s, while 30000 ms
                        // stays 30000 ms.
                        intervalMillis = Math.min(this$0.lastRequestMillis, 45000L);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    DiagnosticLog.log("SAMPLING", movementState + " every " + (intervalMillis / 1000) + "s");
                    this$0.startLocationUpdates(intervalMillis);
                }
            }
        }
        Pair<OpenVisit, Boolean> resumeResult = null;
        // The first fix after a resume decides whether the open visit is still in progress.
        OpenVisit resumed = this$0.openVisit;
        if (resumed != null) {
            // Cleared at once, so only the first fix after a resume is compared with the open
            // visit.
            this$0.openVisit = null;
            double entryLatitude = resumed.entry.getLatitude();
            double entryLongitude = resumed.entry.getLongitude();
            double radians3 = Math.toRadians(entryLatitude);
            double radians4 = Math.toRadians(latitude);
            double d = 2;
            double sin3 = Math.sin(Math.toRadians(latitude - entryLatitude) / d);
            double cos2 = Math.cos(radians4) * Math.cos(radians3);
            double sin4 = Math.sin(Math.toRadians(longitude - entryLongitude) / d);
            double haversine2 = (sin4 * sin4 * cos2) + (sin3 * sin3);
            double distanceMeters = Math.atan2(Math.sqrt(haversine2), Math.sqrt(1 - haversine2)) * d * 6371000.0d;
            // Within 120 m of the visit entry, the fix counts as still being at the visit.
            boolean stillThere = distanceMeters <= 120.0d;
            if (stillThere) {
                JourneyTracker tripDetector = this$0.journeyStore;
                double latitude2 = resumed.entry.getLatitude();
                double longitude2 = resumed.entry.getLongitude();
                long arrivalTimeMillis = resumed.entry.getArrivalTimeMillis();
                // The detector is rebuilt as an already confirmed stay at the entry point, dated
                // from its arrival. Math.max keeps lastSeenTime no earlier than arrival even if
                // the fix is older. Clearing the pending departure and journey start leaves no
                // journey in progress.
                tripDetector.candidate = new StayCandidate(latitude2, longitude2, arrivalTimeMillis, Math.max(timeMillis, arrivalTimeMillis), true, null, 96);
                tripDetector.pendingDeparture = null;
                tripDetector.startTimeMillis = null;
                tripDetector.distanceMeters = 0.0d;
                tripDetector.lastLatitude = latitude2;
                tripDetector.lastLongitude = longitude2;
            }
            // The distance is truncated to whole metres in the log only; stillThere uses the exact
            // value.
            DiagnosticLog.log("RESUME", "first fix " + ((int) distanceMeters) + " m from #" + resumed.entry.getId() + " stillThere=" + stillThere);
            resumeResult = new Pair<>(resumed, stillThere);
        }
        JourneyTracker tracker = this$0.journeyStore;
        ArrayList newEvents = new ArrayList();
        StayCandidate stayCandidate = tracker.candidate;
        Double d4 = tracker.lastLatitude;
        Double d5 = tracker.lastLongitude;
        // Step distance from the previous fix, or zero when the tracker has no earlier position,
        // so a first fix adds no travel.
        double stepMeters = (d4 == null || d5 == null) ? 0.0d : GeoDistance.distanceMeters(d4, d5, latitude, longitude);
        // Saved before any branch, so the next fix measures its step from this one whatever this
        // fix decides.
        tracker.lastLatitude = Double.valueOf(latitude);
        tracker.lastLongitude = Double.valueOf(longitude);
        PendingDeparture pendingDeparture = tracker.pendingDeparture;
        // A departure pending for more than six minutes ends the stay and starts a new candidate there.
        if (pendingDeparture != null && stayCandidate != null && timeMillis - pendingDeparture.timeMillis > 360000) {
            tracker.pendingDeparture = null;
            newEvents.add(new StayEnded(stayCandidate.centerLat, stayCandidate.centerLng, stayCandidate.startTime, stayCandidate.lastSeenTime));
            tracker.startJourney(stayCandidate.centerLat, stayCandidate.centerLng, stayCandidate.lastSeenTime);
            // The new journey is seeded with the straight-line distance from the stay centre to
            // the point where departure was first noticed.
            tracker.distanceMeters = GeoDistance.distanceMeters(stayCandidate.centerLat, stayCandidate.centerLng, pendingDeparture.latitude, pendingDeparture.longitude);
            tracker.updateFarthest(pendingDeparture.latitude, pendingDeparture.longitude);
            StayCandidate stayCandidate2 = new StayCandidate(pendingDeparture.latitude, pendingDeparture.longitude, pendingDeparture.timeMillis, pendingDeparture.timeMillis, false, new ClusterStats(tracker.distanceMeters, tracker.farthestLatitude, tracker.farthestLongitude, tracker.farthestMeters), 48);
            tracker.candidate = stayCandidate2;
            stayCandidate = stayCandidate2;
        }
        // The farthest point is updated with every fix before classification, so any snapshot
        // taken below already includes it.
        tracker.updateFarthest(latitude, longitude);
        if (stayCandidate == null) {
            // A journey is started only if none is running, so an unconfirmed candidate created
            // mid-journey keeps the existing start.
            if (tracker.startTimeMillis == null) {
                tracker.startJourney(latitude, longitude, timeMillis);
            }
            tracker.candidate = new StayCandidate(latitude, longitude, timeMillis, timeMillis, false, new ClusterStats(tracker.distanceMeters, tracker.farthestLatitude, tracker.farthestLongitude, tracker.farthestMeters), 48);
        } else {
            StayCandidate stayCandidate3 = stayCandidate;
            double fromCenterMeters = GeoDistance.distanceMeters(stayCandidate3.centerLat, stayCandidate3.centerLng, latitude, longitude);
            boolean z3 = stayCandidate3.arrivalConfirmed;
            double stayRadius = tracker.stayRadiusMeters;
            long candidateStart = stayCandidate3.startTime;
            Function0 minDwellMillis = tracker.minDwellMillis;
            // A fix within the stay radius belongs to the candidate and cancels any pending
            // departure, so a brief excursion that returns in time leaves the stay intact.
            if (fromCenterMeters <= stayRadius) {
                tracker.pendingDeparture = null;
                if (!z3) {
                    // Travel is accumulated only while the candidate is unconfirmed; fixes inside
                    // a confirmed stay add no distance.
                    tracker.distanceMeters += stepMeters;
                }
                stayCandidate3.lastSeenTime = timeMillis;
                stayCandidate3.fixCount++;
                if (!z3) {
                    // The snapshot records the travel totals at the last fix seen here, so a later
                    // return to this candidate can roll the totals back to this point.
                    stayCandidate3.travelAtLastSeen = new ClusterStats(tracker.distanceMeters, tracker.farthestLatitude, tracker.farthestLongitude, tracker.farthestMeters);
                }
                // The dwell limit is fetched from a supplier on each check. If it returns 300000,
                // a candidate started 300000 ms before this fix is confirmed now.
                if (!z3 && timeMillis - candidateStart >= ((Number) minDwellMillis.invoke()).longValue()) {
                    stayCandidate3.arrivalConfirmed = true;
                    // collectJourneyEnded receives newEvents before ArrivalConfirmed is appended,
                    // so anything it adds comes before the arrival in the dispatched list.
                    tracker.collectJourneyEnded(newEvents, stayCandidate3.startTime, stayCandidate3.centerLat, stayCandidate3.centerLng);
                    tracker.startTimeMillis = null;
                    tracker.distanceMeters = 0.0d;
                    newEvents.add(new ArrivalConfirmed(stayCandidate3.centerLat, stayCandidate3.centerLng, stayCandidate3.startTime));
                }
            } else {
                PendingDeparture pendingDeparture2 = tracker.pendingDeparture;
                // The first far fix within 30 minutes of a confirmed stay only marks a pending departure.
                if (z3 && pendingDeparture2 == null && timeMillis - stayCandidate3.lastSeenTime <= 1800000) {
                    tracker.pendingDeparture = new PendingDeparture(latitude, longitude, timeMillis);
                } else {
                    // Reached when the fix is outside the radius and no new pending departure is
                    // recorded, meaning the candidate is abandoned or the stay is left.
                    tracker.pendingDeparture = null;
                    java.util.ArrayDeque<StayCandidate> inputState = tracker.recentCandidates;
                    if (z3) {
                        newEvents.add(new StayEnded(stayCandidate3.centerLat, stayCandidate3.centerLng, candidateStart, stayCandidate3.lastSeenTime));
                        // After a silence of more than 30 minutes, the journey starts at the
                        // current fix with zero distance instead of at the stay.
                        if (timeMillis - stayCandidate3.lastSeenTime > 1800000) {
                            tracker.startJourney(latitude, longitude, timeMillis);
                            tracker.distanceMeters = 0.0d;
                        } else {
                            // Otherwise the journey is dated from the stay centre and its
                            // last-seen time. Its distance is this step plus the detour to any
                            // pending departure point.
                            tracker.startJourney(stayCandidate3.centerLat, stayCandidate3.centerLng, stayCandidate3.lastSeenTime);
                            tracker.distanceMeters = stepMeters;
                            if (pendingDeparture2 != null) {
                                tracker.distanceMeters += GeoDistance.distanceMeters(stayCandidate3.centerLat, stayCandidate3.centerLng, pendingDeparture2.latitude, pendingDeparture2.longitude);
                                tracker.updateFarthest(pendingDeparture2.latitude, pendingDeparture2.longitude);
                            }
                            tracker.updateFarthest(latitude, longitude);
                        }
                    } else {
                        tracker.distanceMeters += stepMeters;
                        long j2 = stayCandidate3.lastSeenTime - candidateStart;
                        // An unconfirmed candidate with at least 3 fixes spanning at least 3
                        // minutes is recorded as the journey's pause if it lasted longer than any
                        // earlier pause. For example, spans of 200000 then 190000 ms keep the
                        // first.
                        if (stayCandidate3.fixCount >= 3 && j2 >= 180000 && j2 > tracker.pauseMillis) {
                            tracker.pauseLatitude = stayCandidate3.centerLat;
                            tracker.pauseLongitude = stayCandidate3.centerLng;
                            tracker.pauseMillis = j2;
                        }
                        // Keep at most six recent unconfirmed candidates.
                        inputState.addLast(stayCandidate3);
                        // The oldest entries are evicted first, since new ones are appended at the
                        // tail.
                        while (inputState.size() > 6) {
                            inputState.removeFirst();
                        }
                    }
                    StayCandidate returnTo = null;
                    // A return to an earlier candidate is considered only when an unconfirmed
                    // candidate is abandoned, not when a confirmed stay ends.
                    if (!z3) {
                        java.util.ArrayDeque<StayCandidate> inputState2 = inputState;
                        // Candidates not seen for more than 8 minutes are stale.
                        inputState2.removeIf(candidate -> timeMillis - candidate.lastSeenTime > 480000L);
                        // Return to a recent candidate that already had several fixes nearby.
                        Iterator<StayCandidate> it = inputState2.iterator();
                        // The first match in deque order, oldest first, wins. The candidate just
                        // appended cannot match, because this fix already lies outside the radius
                        // of its centre.
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            StayCandidate next = it.next();
                            if (next.fixCount >= 2 && GeoDistance.distanceMeters(next.centerLat, next.centerLng, latitude, longitude) <= stayRadius) {
                                returnTo = next;
                                break;
                            }
                        }
                        StayCandidate stayCandidate5 = returnTo;
                        if (stayCandidate5 != null) {
                            // After a return, the whole history is cleared so abandoned candidates
                            // cannot be revisited.
                            inputState2.clear();
                        }
                        returnTo = stayCandidate5;
                    }
                    StayCandidate stayCandidate6 = returnTo;
                    if (stayCandidate6 != null) {
                        // Restoring the snapshot drops the travel counted while away, so a loop
                        // that comes back to the same spot adds no distance.
                        ClusterStats clusterStats = stayCandidate6.travelAtLastSeen;
                        if (clusterStats != null) {
                            tracker.distanceMeters = clusterStats.distanceMeters;
                            tracker.farthestLatitude = clusterStats.lastLatitude;
                            tracker.farthestLongitude = clusterStats.lastLongitude;
                            tracker.farthestMeters = clusterStats.farthestMeters;
                        }
                        stayCandidate6.lastSeenTime = timeMillis;
                        stayCandidate6.fixCount++;
                        tracker.candidate = stayCandidate6;
                        // Dwell is measured from the candidate's original start, so time spent
                        // away counts towards confirmation.
                        if (timeMillis - stayCandidate6.startTime >= ((Number) minDwellMillis.invoke()).longValue()) {
                            stayCandidate6.arrivalConfirmed = true;
                            tracker.collectJourneyEnded(newEvents, stayCandidate6.startTime, stayCandidate6.centerLat, stayCandidate6.centerLng);
                            tracker.startTimeMillis = null;
                            tracker.distanceMeters = 0.0d;
                            newEvents.add(new ArrivalConfirmed(stayCandidate6.centerLat, stayCandidate6.centerLng, stayCandidate6.startTime));
                        }
                    } else {
                        // With nothing to return to, a fresh candidate starts at this fix and
                        // carries the current travel totals.
                        tracker.candidate = new StayCandidate(latitude, longitude, timeMillis, timeMillis, false, new ClusterStats(tracker.distanceMeters, tracker.farthestLatitude, tracker.farthestLongitude, tracker.farthestMeters), 48);
                    }
                }
            }
        }
        DiagnosticLog.log("FIX", newEvents.isEmpty() ? "no event" : ((List<TrackingEvent>) newEvents).stream().map(EventDescriber::describe).collect(Collectors.joining(",")));
        Iterator eventIterator = newEvents.iterator();
        while (eventIterator.hasNext()) {
            TrackingEvent locationEvent = (TrackingEvent) eventIterator.next();
            DiagnosticLog.log("EVENT", EventDescriber.describe(locationEvent));
        }
        final List<TrackingEvent> list = newEvents;
        final Pair<OpenVisit, Boolean> resume = resumeResult;
        // Dispatch is launched only after every tracker change for this fix is done; it receives
        // the events, the resume outcome (null when no visit was open) and the fix time.
        BuildersKt.launch(this$0.serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new LocationEventDispatcher(resume, list, this$0, timeMillis).dispatch(c));
    }
}
