/* Stand-in for Compose's AnimatedContent child body: shows the content for the target state. */
package k;

public final class AnimatedContentBody extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    private final Object targetState;
    private final L.ComposableLambdaImpl content;

    public AnimatedContentBody(AnimatedContentScope scope, Object targetState, N.SaveableStateHolder stateHolder, L.ComposableLambdaImpl content, int id) {
        super(3);
        this.targetState = targetState;
        this.content = content;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return content.invoke(scope, targetState, composer, 0);
    }
}
