/* Stand-in for Compose's weight modifier element. */
package androidx.compose.foundation.layout;

import java.util.Collections;

import kotlin.Unit;

public final class LayoutWeightElement extends P.Modifier {
    public LayoutWeightElement(float weight, boolean fill) {
        // The fill argument is ignored, while Compose honours it.
        super(Collections.singletonList(node -> { node.weight = weight; return Unit.INSTANCE; }));
    }
}
