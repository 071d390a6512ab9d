/* Stand-in for Compose's Modifier.layout (`b`) (the modifier as it is). */
package androidx.compose.ui.layout;

public final class LayoutModifierKt {
    public static P.Modifier b(P.Modifier modifier, Object measure) { return modifier; }
}
