/*
 * Holds fixed stay-detection thresholds plus a mutable sample counter and a movement state that
 * starts as STEADY.
 */
package app.location.tracking;

public final class StayDetectionConfig {
    public int sampleCount;
    public final double speedThreshold;
    public final double jitterRatio;
    public final int requiredSamples;
    public MovementState state;

    public StayDetectionConfig() {
        speedThreshold = 0.6;
        jitterRatio = 0.25;
        requiredSamples = 2;
        state = MovementState.STEADY;
    }
}
