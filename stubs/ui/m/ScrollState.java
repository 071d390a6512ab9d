/* Stand-in for Compose's ScrollState. */
package m;

public final class ScrollState {
}
