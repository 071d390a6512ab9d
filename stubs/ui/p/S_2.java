/* Stand-in for Row's measure policy under the name `p.S_2.a`. */
package p;

public final class S_2 {
    public static i0.G_2 a(c_2 arrangement, P.c_2 alignment, D.s_2 composer) { return new i0.G_2(runtime.UiNode.ROW); }
}
