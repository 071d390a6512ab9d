package app.location.tracking;

/** What the stay detector reports for a fix: an arrival, an ended stay or an ended journey. */
public abstract class TrackingEvent {
}
