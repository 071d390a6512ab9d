/* Stand-in for Column's measure policy under the name `p.u_2.a`. */
package p;

public final class u_2 {
    public static i0.G_2 a(b_2 arrangement, D.s_2 composer) { return new i0.G_2(runtime.UiNode.COLUMN); }
}
