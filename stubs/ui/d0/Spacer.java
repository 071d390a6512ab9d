/* Stand-in for Compose's Spacer. */
package d0;

import runtime.Ui;
import runtime.UiNode;

public final class Spacer {
    public static void spacer(D.Composer composer, Object modifier) {
        Ui.node(composer, UiNode.SPACER, modifier);
    }
}
