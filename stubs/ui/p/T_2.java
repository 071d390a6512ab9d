/* Stand-in for RowScope under the name `p.T_2` (`a()` is a weight(1f) modifier). */
package p;

import kotlin.Unit;

public interface T_2 {
    static P.l_2 a() {
        return P.l_2.with(null, node -> { node.weight = 1f; node.fillWidth = true; return Unit.INSTANCE; });
    }
}
