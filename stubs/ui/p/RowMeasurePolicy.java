/* Stand-in for Row's measure policy. */
package p;

public final class RowMeasurePolicy {
    public static i0.MeasurePolicy rowMeasurePolicy(HorizontalArrangement arrangement, P.Alignment alignment, D.Composer composer) { return new i0.MeasurePolicy(runtime.UiNode.ROW); }
}
