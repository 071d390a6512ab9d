/* Stand-in for Compose's background and clickable modifiers. */
package androidx.compose.foundation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackgroundAndClickable {
    /**
     * The shape argument is ignored, unlike Compose, whose background fills that shape.
     */
    public static P.Modifier background(P.Modifier modifier, long color, Object shape) { return P.Modifier.with(modifier, node -> { node.background = color; return Unit.INSTANCE; }); }

    public static P.Modifier clickable(P.Modifier modifier, Function0 onClick) { return P.Modifier.with(modifier, node -> { node.tapAction = onClick; return Unit.INSTANCE; }); }
}
