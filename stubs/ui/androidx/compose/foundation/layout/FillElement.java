/* Stand-in for Compose's fill modifier element (fillMaxWidth/fillMaxSize). */
package androidx.compose.foundation.layout;

import java.util.Collections;

import kotlin.Unit;

public final class FillElement extends P.Modifier {
    FillElement(boolean width, boolean height) {
        // This always fills the whole axis, while Compose's fill element also takes a fraction.
        super(Collections.singletonList(node -> { node.fillWidth |= width; node.fillHeight |= height; return Unit.INSTANCE; }));
    }
}
