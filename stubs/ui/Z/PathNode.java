/* Stand-in for Compose's PathNode: one step of an icon's outline (Z.MoveTo MoveTo, Z.LineTo LineTo, Z.RelativeLineTo RelativeLineTo, Z.RelativeReflectiveCurveTo RelativeReflectiveCurveTo, Z.VerticalTo VerticalTo, Z.ClosePath.INSTANCE Close). */
package Z;

public class PathNode {
    public final float[] values;

    public PathNode(float... values) { this.values = values; }
}
