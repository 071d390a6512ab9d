/* Stand-in for a layout's MeasurePolicy: which widget group the node becomes. */
package i0;

import runtime.UiNode;

public final class MeasurePolicy {
    public final String kind;

    public MeasurePolicy(String kind) { this.kind = kind; }

    public void applyTo(UiNode node) { node.kind = kind; }
}
