/* Stand-in: Kotlin's Function4 under the name `K2.g_2`, whose invoke is named `c` here. */
package K2;

public interface g_2 extends kotlin.jvm.functions.Function4 {
    Object c(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) { return c(p1, p2, p3, p4); }
}
