/* Stand-in for AnimatedContent's dispose predicate under the name `D.r_2`: never holds here. */
package D;

public final class r_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public r_2(k.F_2 exit, int id) { super(2); }

    @Override
    public Object invoke(Object current, Object target) { return Boolean.FALSE; }
}
