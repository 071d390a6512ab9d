/* Stand-in for Compose's size modifiers (dp; an unbounded or unspecified size leaves the node's own size). */
package androidx.compose.foundation.layout;

import kotlin.Unit;

public final class SizeModifiers {
    /** fillMaxWidth. */
    public static final FillElement a = new FillElement(true, false);
    /** fillMaxSize. */
    public static final FillElement b = new FillElement(true, true);

    public static ui.UiModifier b(P.Modifier modifier) { return modifier.g(b); }

    public static ui.UiModifier c(P.Modifier modifier, float height) { return P.Modifier.with(modifier, node -> { if (Float.isFinite(height)) node.heightDp = height; return Unit.INSTANCE; }); }

    public static ui.UiModifier d(P.Modifier modifier, float width, float height) { return c(k(modifier, width), height); }

    public static ui.UiModifier h(P.Modifier modifier, float size) { return d(modifier, size, size); }

    public static ui.UiModifier k(P.Modifier modifier, float width) { return P.Modifier.with(modifier, node -> { if (Float.isFinite(width)) node.widthDp = width; return Unit.INSTANCE; }); }
}
