/* Stand-in for Box's measure policy under the name `p.o_2.c`. */
package p;

public final class o_2 {
    public static i0.G_2 c(P.c_2 alignment, boolean propagateMinConstraints, D.s_2 composer) { return new i0.G_2(runtime.UiNode.BOX); }
}
