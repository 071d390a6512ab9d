/* Stand-in for Compose's drawBehind (the stand-in draws no canvas, so the modifier is kept as is). */
package androidx.compose.ui.draw;

public final class DrawBehind {
    public static P.Modifier a(P.Modifier modifier, kotlin.jvm.functions.Function1 onDraw) { return modifier; }
}
