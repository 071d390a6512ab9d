/* Stand-in for Compose UI's materializerOf(modifier) under the name `i0.V_2.i`. */
package i0;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class V_2 {
    /** A composable lambda that applies the modifier to the node being emitted. */
    public static L.a_2 i(Object modifier) {
        return new L.a_2(-1586257396, (Function3) (updater, composer, changed) -> {
            if (modifier instanceof runtime.ModifierChain) ((runtime.ModifierChain) modifier).applyTo(((runtime.Composer) composer).currentNode());
            return Unit.INSTANCE;
        }, true);
    }
}
