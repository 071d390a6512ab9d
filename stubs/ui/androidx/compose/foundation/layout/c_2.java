/* Stand-in for Compose's size modifiers under the name `androidx.compose.foundation.layout.c_2` (dp; an unbounded or unspecified size leaves the node's own size). */
package androidx.compose.foundation.layout;

import kotlin.Unit;

public final class c_2 {
    /** fillMaxWidth. */
    public static final FillElement a = new FillElement(true, false);
    /** fillMaxSize. */
    public static final FillElement b = new FillElement(true, true);

    public static ui.UiModifier b(P.l_2 modifier) { return modifier.g(b); }

    public static ui.UiModifier c(P.l_2 modifier, float height) { return P.l_2.with(modifier, node -> { if (Float.isFinite(height)) node.heightDp = height; return Unit.INSTANCE; }); }

    public static ui.UiModifier d(P.l_2 modifier, float width, float height) { return c(k(modifier, width), height); }

    public static ui.UiModifier h(P.l_2 modifier, float size) { return d(modifier, size, size); }

    public static ui.UiModifier k(P.l_2 modifier, float width) { return P.l_2.with(modifier, node -> { if (Float.isFinite(width)) node.widthDp = width; return Unit.INSTANCE; }); }
}
