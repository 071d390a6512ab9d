package app.location.tracking

import app.visit.PendingVisit
import com.cyreren.app.location.LocationTrackingService

/**
 * Hands the pending visit, if any, and each [LocationEvent] to the matching
 * handler in [LocationTrackingService], then records the stay at [timeMillis].
 */
internal class LocationEventDispatcher(
  private val source: PendingVisit?,
  private val events: List<LocationEvent>,
  private val service: LocationTrackingService,
  private val timeMillis: Long,
) {
  suspend fun dispatch() {
    // The pending visit is closed before any event is handled. Events then run in list order.
    source?.let { service.closePendingVisit(it) }
    for (event in events) when (event) {
      is ArrivalConfirmed -> service.handleArrival(event)
      is VisitUpdated -> service.handleLocationUpdate(event)
      is DepartureCompleted -> service.processLocation(event)
    }
    // Runs once after all events, even when the list is empty.
    service.recordStay(timeMillis)
  }
}
