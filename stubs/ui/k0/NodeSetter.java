/* Stand-in for a layout node property setter (ComposeUiNode.Set…). */
package k0;

import runtime.UiNode;

public interface NodeSetter {
    void invoke(UiNode node, Object value);
}
