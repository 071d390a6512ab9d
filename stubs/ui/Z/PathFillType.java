/* Stand-in for Compose's default path fill type, NonZero. */
package Z;

public final class PathFillType {
    public static final int NonZero = 0;
}
