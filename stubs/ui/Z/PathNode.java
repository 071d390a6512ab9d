/* Stand-in for Compose's PathNode: one step of an icon's outline (Z.n_2 MoveTo, Z.m_2 LineTo, Z.u_2 RelativeLineTo, Z.x_2 RelativeReflectiveCurveTo, Z.A_2 RelativeVerticalTo, Z.j_2.c Close). */
package Z;

public class PathNode {
    public final float[] values;

    public PathNode(float... values) { this.values = values; }
}
