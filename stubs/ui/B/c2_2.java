/* Stand-in for Material 3's LocalTypography under the name `B.c2_2.a`. */
package B;

public final class c2_2 {
    public static final D.g1_2 a = new D.g1_2(b2::new);
}
