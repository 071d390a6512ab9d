/* Stand-in for Compose's restart scope: `d` is the block that recomposes the group. */
package D;

public final class RestartScope {
    public Object d;
}
