/* Stand-in for RowScope (`a()` is a weight(1f) modifier). */
package p;

import kotlin.Unit;

public interface RowScope {
    static P.Modifier a() {
        return P.Modifier.with(null, node -> { node.weight = 1f; node.fillWidth = true; return Unit.INSTANCE; });
    }
}
