/* Stand-in for a Compose PathNode (see PathNode). */
package Z;

public final class RelativeReflectiveCurveTo extends PathNode {
    public RelativeReflectiveCurveTo(float x1, float y1, float x2, float y2) { super(x1, y1, x2, y2); }
}
