/* Stand-in for AnimatedContent's dispose predicate: never holds here. */
package D;

public final class NeverDispose extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public NeverDispose(k.ExitTransition exit, int id) { super(2); }

    @Override
    public Object invoke(Object current, Object target) { return Boolean.FALSE; }
}
