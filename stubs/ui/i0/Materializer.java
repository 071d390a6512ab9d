/* Stand-in for Compose UI's materializerOf(modifier). */
package i0;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class Materializer {
    /** A composable lambda that applies the modifier to the node being emitted. */
    public static L.ComposableLambdaImpl materializerOf(Object modifier) {
        return new L.ComposableLambdaImpl(-1586257396, (Function3) (updater, composer, changed) -> {
            if (modifier instanceof runtime.ModifierChain) ((runtime.ModifierChain) modifier).applyTo(((runtime.Composer) composer).currentNode());
            return Unit.INSTANCE;
        }, true);
    }
}
