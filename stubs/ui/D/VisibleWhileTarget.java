/* Stand-in for AnimatedContent's visibility predicate: visible while the state is the target. */
package D;

public final class VisibleWhileTarget extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    private final Object target;

    public VisibleWhileTarget(Object target, int id) {
        super(1);
        this.target = target;
    }

    @Override
    public Object invoke(Object state) { return java.util.Objects.equals(state, target); }
}
