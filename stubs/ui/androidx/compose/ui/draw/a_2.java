/* Stand-in for Compose's drawBehind under the name `androidx.compose.ui.draw.a_2` (the stand-in draws no canvas, so the modifier is kept as is). */
package androidx.compose.ui.draw;

public final class a_2 {
    public static P.l_2 a(P.l_2 modifier, kotlin.jvm.functions.Function1 onDraw) { return modifier; }
}
