/* Stand-in: kotlin.jvm.internal.FunctionReferenceImpl under the name `L2.g_2`. */
package L2;

public abstract class g_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public g_2(int arity, Class owner, String name, String signature, int flags) { super(arity, owner, name, signature, flags); }
}
