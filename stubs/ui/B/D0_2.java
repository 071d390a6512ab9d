/* Stand-in for Material 3's CircularProgressIndicator under the name `B.D0_2.a`. */
package B;

import runtime.Ui;
import runtime.UiNode;

public final class D0_2 {
    public static void a(Object modifier, long color, float strokeWidth, long trackColor, int strokeCap, D.Composer composer, int changed) {
        Ui.node(composer, UiNode.PROGRESS, modifier, null, node -> kotlin.Unit.INSTANCE);
    }
}
