/* Stand-in for Compose's AnimatedContent child body under the name `k.c_2`: shows the content for the target state. */
package k;

public final class c_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    private final Object targetState;
    private final L.a_2 content;

    public c_2(k_2 scope, Object targetState, N.s_2 stateHolder, L.a_2 content, int id) {
        super(3);
        this.targetState = targetState;
        this.content = content;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return content.invoke(scope, targetState, composer, 0);
    }
}
