/* Stand-in for Material 3's LocalColorScheme under the name `B.O_2.a`. */
package B;

public final class O_2 {
    public static final D.g1_2 a = new D.g1_2(M_2::new);
}
