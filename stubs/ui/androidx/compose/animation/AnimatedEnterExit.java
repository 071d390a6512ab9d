/* Stand-in for Compose's AnimatedEnterExit (`a`): the content, without animation. */
package androidx.compose.animation;

public final class AnimatedEnterExit {
    public static void a(l.Transition transition, Object visible, P.Modifier modifier, k.EnterTransition enter, k.ExitTransition exit, Object shouldDispose, L.ComposableLambdaImpl content,
                         D.Composer composer, int changed) {
        runtime.Ui.content(content, composer);
    }
}
