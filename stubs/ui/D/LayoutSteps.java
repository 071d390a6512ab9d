/* Stand-in for the outlined steps of Compose's inline Layout. */
package D;

public final class LayoutSteps {
    /** Sets the node's compound key hash (not used here). */
    public static void setCompositeKeyHash(int hash, Composer composer, int key, k0.NodeSetter setter) {}

    /** Applies the node's modifier, then opens the content group [key]. */
    public static void applyModifierAndStartContent(int changed, L.ComposableLambdaImpl materializer, SkippableUpdater updater, Composer composer, int key) {
        materializer.invoke(updater, composer, Integer.valueOf(changed));
        composer.a0(key);
    }

    /** Closes four levels: each true ends a node, each false a group. */
    public static void endFour(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        composer.end(first);
        composer.end(second);
        composer.end(third);
        composer.end(fourth);
    }
}
