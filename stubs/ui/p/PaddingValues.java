/* Stand-in for PaddingValues (start, top, end, bottom in dp). */
package p;

public class PaddingValues {
    public final float a, b, c, d;

    public PaddingValues(float start, float top, float end, float bottom) { a = start; b = top; c = end; d = bottom; }
}
