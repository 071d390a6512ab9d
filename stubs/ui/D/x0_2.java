/* Stand-in for Compose's restart scope under the name `D.x0_2`: `d` is the block that recomposes the group. */
package D;

public final class x0_2 {
    public Object d;
}
