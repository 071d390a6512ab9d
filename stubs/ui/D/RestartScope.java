/* Stand-in for Compose's restart scope: `block` recomposes the group. */
package D;

public final class RestartScope {
    public Object block;
}
