/* Stand-in for Compose's Arrangement constants (Start, Top, SpaceBetween). */
package p;

public final class Arrangement {
    public static final HorizontalOrVerticalArrangement a = new HorizontalOrVerticalArrangement() {};
    public static final VerticalArrangement c = new VerticalArrangement() {};
    public static final HorizontalOrVerticalArrangement f = new HorizontalOrVerticalArrangement() {};
}
