/* Stand-in for Compose's AnimatedEnterExit under the name `androidx.compose.animation.a_2.a`: the content, without animation. */
package androidx.compose.animation;

public final class a_2 {
    public static void a(l.g0_2 transition, Object visible, P.l_2 modifier, k.E_2 enter, k.F_2 exit, Object shouldDispose, L.a_2 content,
                         D.s_2 composer, int changed) {
        runtime.Ui.content(content, composer);
    }
}
