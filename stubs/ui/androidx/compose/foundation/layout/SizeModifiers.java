/* Stand-in for Compose's size modifiers (dp; an unbounded or unspecified size leaves the node's own size). */
package androidx.compose.foundation.layout;

import kotlin.Unit;

public final class SizeModifiers {
    /** fillMaxWidth. */
    public static final FillElement FillWholeMaxWidth = new FillElement(true, false);
    /** fillMaxSize. */
    public static final FillElement FillWholeMaxSize = new FillElement(true, true);

    /**
     * There is no fraction argument here, unlike Compose's fillMaxSize, whose fraction defaults to
     * 1f.
     */
    public static ui.UiModifier fillMaxSize(P.Modifier modifier) { return modifier.g(FillWholeMaxSize); }

    public static ui.UiModifier height(P.Modifier modifier, float height) { return P.Modifier.with(modifier, node -> { if (Float.isFinite(height)) node.heightDp = height; return Unit.INSTANCE; }); }

    public static ui.UiModifier size(P.Modifier modifier, float width, float height) { return height(width(modifier, width), height); }

    public static ui.UiModifier size(P.Modifier modifier, float size) { return size(modifier, size, size); }

    public static ui.UiModifier width(P.Modifier modifier, float width) { return P.Modifier.with(modifier, node -> { if (Float.isFinite(width)) node.widthDp = width; return Unit.INSTANCE; }); }
}
