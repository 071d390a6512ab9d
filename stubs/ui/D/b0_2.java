/* Stand-in for the type of Compose's empty-slot marker, under the name `D.b0_2`. */
package D;

public final class b0_2 implements runtime.EmptyMarker {
    @Override public String toString() { return "Empty"; }
}
