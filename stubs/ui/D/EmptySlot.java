/* Stand-in for the type of Compose's empty-slot marker. */
package D;

public final class EmptySlot implements runtime.EmptyMarker {
    @Override public String toString() { return "Empty"; }
}
