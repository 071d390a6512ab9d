/* Stand-in for Compose's padding modifiers (dp). */
package androidx.compose.foundation.layout;

import kotlin.Unit;

public final class PaddingModifiers {
    public static ui.UiModifier padding(P.Modifier modifier, p.PaddingValues padding) { return padding(modifier, padding.start, padding.top, padding.end, padding.bottom); }
    /** aspectRatio(1): sizes are not measured here, so the modifier as it is. */
    public static P.Modifier b(P.Modifier modifier) { return modifier; }
    public static ui.UiModifier paddingAll(P.Modifier modifier, float all) { return padding(modifier, all, all, all, all); }
    public static ui.UiModifier paddingSymmetric(P.Modifier modifier, float horizontal, float vertical) { return padding(modifier, horizontal, vertical, horizontal, vertical); }

    public static ui.UiModifier padding(P.Modifier modifier, float start, float top, float end, float bottom) {
        return P.Modifier.with(modifier, node -> {
            node.padding[0] += start; node.padding[1] += top; node.padding[2] += end; node.padding[3] += bottom;
            return Unit.INSTANCE;
        });
    }

    /** Padding whose sides in [mask] (bit 0 start … bit 3 bottom) take their default, 0. */
    public static ui.UiModifier paddingWithDefaults(P.Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return padding(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }
}
