/* Stand-in for Compose's PathNode.Close (`c`). */
package Z;

public final class ClosePath {
    public static final PathNode c = new PathNode();
}
