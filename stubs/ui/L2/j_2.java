/* Stand-in: kotlin.jvm.internal.Lambda under the name `L2.j_2` (raw, as the decompiled code uses it). */
package L2;

public abstract class j_2 extends kotlin.jvm.internal.Lambda {
    public j_2(int arity) { super(arity); }
}
