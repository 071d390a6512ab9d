/* Stand-in for Compose helpers under the name `n3.l_2` (a_3: the cached ChevronLeft icon). */
package n3;

public final class l_2 {
    public static Z.f_2 a_3;
}
