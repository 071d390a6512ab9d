/* Stand-in for Compose's PathNode.Close under the name `Z.j_2.c`. */
package Z;

public final class j_2 {
    public static final PathNode c = new PathNode();
}
