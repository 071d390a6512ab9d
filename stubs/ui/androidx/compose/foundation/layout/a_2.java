/* Stand-in for Compose's padding modifiers under the name `androidx.compose.foundation.layout.a_2` (dp). */
package androidx.compose.foundation.layout;

import kotlin.Unit;

public final class a_2 {
    public static ui.UiModifier f(P.l_2 modifier, p.M_2 padding) { return i(modifier, padding.a, padding.b, padding.c, padding.d); }
    /** aspectRatio(1): sizes are not measured here, so the modifier as it is. */
    public static P.l_2 b(P.l_2 modifier) { return modifier; }
    public static ui.UiModifier g(P.l_2 modifier, float all) { return i(modifier, all, all, all, all); }
    public static ui.UiModifier h(P.l_2 modifier, float horizontal, float vertical) { return i(modifier, horizontal, vertical, horizontal, vertical); }

    public static ui.UiModifier i(P.l_2 modifier, float start, float top, float end, float bottom) {
        return P.l_2.with(modifier, node -> {
            node.padding[0] += start; node.padding[1] += top; node.padding[2] += end; node.padding[3] += bottom;
            return Unit.INSTANCE;
        });
    }

    /** Padding whose sides in [mask] (bit 0 start … bit 3 bottom) take their default, 0. */
    public static ui.UiModifier j(P.l_2 modifier, float start, float top, float end, float bottom, int mask) {
        return i(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }
}
