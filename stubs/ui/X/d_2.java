/* Stand-in for Compose's DrawScope under the name `X.d_2` (M: dp to px, g: size, b0: drawLine). The stand-in never draws, so nothing calls it here. */
package X;

public interface d_2 {
    float M(float dp);

    long g();

    static void b0(d_2 scope, long color, long start, long end, float strokeWidth, int cap, int mask) {
    }
}
