/* Stand-in for Compose's background and clickable modifiers under the name `androidx.compose.foundation.a_2`. */
package androidx.compose.foundation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    public static P.l_2 a(P.l_2 modifier, long color, Object shape) { return P.l_2.with(modifier, node -> { node.background = color; return Unit.INSTANCE; }); }

    public static P.l_2 d(P.l_2 modifier, Function0 onClick) { return P.l_2.with(modifier, node -> { node.tapAction = onClick; return Unit.INSTANCE; }); }
}
