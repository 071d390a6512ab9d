/* Stand-in for Box's measure policy. */
package p;

public final class BoxMeasurePolicy {
    public static i0.MeasurePolicy boxMeasurePolicy(P.Alignment alignment, boolean propagateMinConstraints, D.Composer composer) { return new i0.MeasurePolicy(runtime.UiNode.BOX); }
}
