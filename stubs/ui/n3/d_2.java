/* Stand-in for Compose helpers under the name `n3.d_2` (v: the AI badge icon, whose path is not in the code). */
package n3;

public final class d_2 {
    private static final Z.f_2 ai = new Z.f_2("ai");

    public static Z.f_2 v() { return ai; }
}
