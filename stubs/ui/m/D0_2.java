/* Stand-in for Compose's ScrollState under the name `m.D0_2` (the stand-in lays content out unscrolled). */
package m;

public final class D0_2 {
}
