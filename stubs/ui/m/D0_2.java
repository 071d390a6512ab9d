/* Stand-in for Compose's ScrollState under the name `m.D0_2`. */
package m;

public final class D0_2 {
}
