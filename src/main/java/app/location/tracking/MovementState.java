package app.location.tracking;

/** Motion state of the sampling switch; the ordinals are read by the fix callback. */
public enum MovementState {
    STEADY,
    MOVING
}
