/* Stand-in for Compose's Spacer under the name `d0.c_2.i`. */
package d0;

import runtime.Ui;
import runtime.UiNode;

public final class c_2 {
    public static void i(D.s_2 composer, Object modifier) {
        Ui.node(composer, UiNode.SPACER, modifier);
    }
}
