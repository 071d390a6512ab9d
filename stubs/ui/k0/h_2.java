/* Stand-in for a layout node property setter (ComposeUiNode.Set…) under the name `k0.h_2`. */
package k0;

import runtime.UiNode;

public interface h_2 {
    void invoke(UiNode node, Object value);
}
