/* Stand-in for the empty Modifier (the companion) under the name `P.i_2.b`. */
package P;

public final class i_2 extends l_2 {
    public static final i_2 b = new i_2();

    private i_2() { super(java.util.Collections.emptyList()); }
}
