/* Stand-in for Compose's Arrangement constants (Start, Top, SpaceBetween) under the name `p.i_2`. */
package p;

public final class i_2 {
    public static final d_2 a = new d_2() {};
    public static final b_2 c = new b_2() {};
    public static final d_2 f = new d_2() {};
}
