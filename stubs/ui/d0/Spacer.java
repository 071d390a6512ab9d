/* Stand-in for Compose's Spacer (`i`). */
package d0;

import runtime.Ui;
import runtime.UiNode;

public final class Spacer {
    public static void i(D.Composer composer, Object modifier) {
        Ui.node(composer, UiNode.SPACER, modifier);
    }
}
