/* Stand-in for Compose's default path fill type (`a`). */
package Z;

public final class PathFillType {
    public static final int a = 0;
}
