/* Stand-in for a layout's MeasurePolicy under the name `i0.G_2`: which widget group the node becomes. */
package i0;

import runtime.UiNode;

public final class G_2 {
    public final String kind;

    public G_2(String kind) { this.kind = kind; }

    public void applyTo(UiNode node) { node.kind = kind; }
}
