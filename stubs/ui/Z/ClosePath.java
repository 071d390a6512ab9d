/* Stand-in for Compose's PathNode.Close. */
package Z;

public final class ClosePath {
    public static final PathNode INSTANCE = new PathNode();
}
