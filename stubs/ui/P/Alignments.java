/* Stand-in for Compose's Alignment constants. */
package P;

public final class Alignments {
    public static final Alignment k = new Alignment();
    public static final Alignment n = new Alignment();
    public static final Alignment o = new Alignment();
}
