/* Stand-in: kotlin.jvm.internal.Intrinsics under the name `L2.i_2`. */
package L2;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 {
    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static void c(Object value) { Intrinsics.checkNotNull(value); }
    public static void f(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
}
