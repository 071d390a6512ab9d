/* Stand-in: Kotlin's Function1 under the name `fn.Fn1` (raw, as the decompiled code uses it). */
package fn;

public interface Fn1 extends kotlin.jvm.functions.Function1 {}
