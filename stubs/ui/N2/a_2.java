/* Stand-in for Compose helpers under the name `N2.a_2` (f: the cached Edit icon). */
package N2;

public final class a_2 {
    public static Z.f_2 f;
}
