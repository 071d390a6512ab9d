/* Stand-in for the icon cache under the name `a.a_2` (c_3: the cached Settings icon). */
package a;

public final class a_2 {
    public static Z.ImageVector c_3;
}
