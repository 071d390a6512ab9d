/* Stand-in for Compose's Composer under the name `core.UiComposer` (between runtime.ComposeScope and D.Composer). */
package core;

import runtime.Composition;

public class UiComposer extends runtime.ComposeScope {
    public int compoundKeyHash;
    public boolean inserting = true;
    public final NodeApplier applier = (NodeApplier) ((runtime.ComposeScope) this).applier;

    public UiComposer(Composition composition) { super(composition); }

    /** changed, comparing by identity. */
    public boolean changedInstance(Object value) { return changedInternal(new Identity(value)); }
    /**
     * This always returns one shared map, unlike Compose, which returns the locals provided at the
     * current point.
     */
    public LocalMap currentLocals() { return D.CompositionLocalMap.INSTANCE; }
    public Object consume(StringKey local) { return consume((Object) local); }

    private static final class Identity {
        final Object value;
        Identity(Object value) { this.value = value; }
        @Override public boolean equals(Object o) { return o instanceof Identity && ((Identity) o).value == value; }
        @Override public int hashCode() { return System.identityHashCode(value); }
    }
}
