/* Stand-in for the default font family under the name `w2.b_2.a`. */
package w2;

public final class b_2 {
    public static final x0.q_2 a = new x0.q_2();
}
