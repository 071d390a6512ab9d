/* Stand-in for Compose's Alignment constants under the name `P.a_2`. */
package P;

public final class a_2 {
    public static final c_2 k = new c_2();
    public static final c_2 n = new c_2();
    public static final c_2 o = new c_2();
}
