/* Stand-in for AnimatedContent's dispose predicate: never holds here. */
package D;

public final class NeverDispose extends L2.j_2 implements K2.e_2 {
    public NeverDispose(k.ExitTransition exit, int id) { super(2); }

    @Override
    public Object invoke(Object current, Object target) { return Boolean.FALSE; }
}
