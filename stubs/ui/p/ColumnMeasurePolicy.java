/* Stand-in for Column's measure policy. */
package p;

public final class ColumnMeasurePolicy {
    public static i0.MeasurePolicy columnMeasurePolicy(VerticalArrangement arrangement, D.Composer composer) { return new i0.MeasurePolicy(runtime.UiNode.COLUMN); }
}
