package app.location.tracking

import com.cyreren.app.location.LocationTrackingService

/**
 * Hands the resumed open visit, if any, and each [TrackingEvent] to the matching
 * handler in [LocationTrackingService], then records the stay at [timeMillis].
 */
internal class LocationEventDispatcher(
  private val resumedVisit: Pair<OpenVisit, Boolean>?,
  private val events: List<TrackingEvent>,
  private val service: LocationTrackingService,
  private val timeMillis: Long,
) {
  suspend fun dispatch() {
    // The resumed visit is handled before any event. Events then run in list order.
    resumedVisit?.let { service.resumeDiaryEntry(it) }
    for (event in events) when (event) {
      is ArrivalConfirmed -> service.handleArrival(event)
      is StayEnded -> service.finishStay(event)
      is JourneyEnded -> service.recordJourney(event)
    }
    // Runs once after all events, even when the list is empty.
    service.promotePendingStay(timeMillis)
  }
}
