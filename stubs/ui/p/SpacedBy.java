/* Stand-in for Arrangement.spacedBy (spacing is not drawn here). */
package p;

public final class SpacedBy implements HorizontalOrVerticalArrangement {
    public final float a;

    public SpacedBy(float space) { this.a = space; }
}
