/* Stand-in for Compose's DrawScope (M: dp to px, g: size, b0: drawLine). The stand-in never draws, so nothing calls it here. */
package X;

public interface DrawScope {
    float M(float dp);

    long g();

    static void b0(DrawScope scope, long color, long start, long end, float strokeWidth, int cap, int mask) {
    }
}
