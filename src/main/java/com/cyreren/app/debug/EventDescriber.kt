package com.cyreren.app.debug

import app.location.tracking.TrackingEvent

object EventDescriber {
    /** The event as the diagnostic log shows it, e.g. "ArrivalConfirmed(latitude=…, …)". */
    @JvmStatic
    fun describe(event: TrackingEvent): String = event.toString()
}
