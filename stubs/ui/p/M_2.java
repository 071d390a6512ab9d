/* Stand-in for PaddingValues under the name `p.M_2` (start, top, end, bottom in dp). */
package p;

public class M_2 {
    public final float a, b, c, d;

    public M_2(float start, float top, float end, float bottom) { a = start; b = top; c = end; d = bottom; }
}
