/* Stand-in for Compose's composableLambda under the name `L.f_2.b`. */
package L;

public final class f_2 {
    public static a_2 b(D.s_2 composer, int key, Object block) { return new a_2(key, block, true); }
}
