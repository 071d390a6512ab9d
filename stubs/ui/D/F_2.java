/* Stand-in for AnimatedContent's visibility predicate under the name `D.F_2`: visible while the state is the target. */
package D;

public final class F_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    private final Object target;

    public F_2(Object target, int id) {
        super(1);
        this.target = target;
    }

    @Override
    public Object invoke(Object state) { return java.util.Objects.equals(state, target); }
}
