/* Stand-in for the outlined steps of Compose's inline Layout under the name `D.m_2`. */
package D;

public final class m_2 {
    /** Sets the node's compound key hash (not used here). */
    public static void t(int hash, s_2 composer, int key, k0.h_2 setter) {}

    /** Applies the node's modifier, then opens the content group [key]. */
    public static void u(int changed, L.a_2 materializer, K0_2 updater, s_2 composer, int key) {
        materializer.invoke(updater, composer, Integer.valueOf(changed));
        composer.a0(key);
    }

    /** Closes four levels: each true ends a node, each false a group. */
    public static void w(s_2 composer, boolean first, boolean second, boolean third, boolean fourth) {
        composer.t(first);
        composer.t(second);
        composer.t(third);
        composer.t(fourth);
    }
}
