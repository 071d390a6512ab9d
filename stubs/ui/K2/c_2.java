/* Stand-in: Kotlin's Function1 under the name `K2.c_2` (raw, as the decompiled code uses it). */
package K2;

public interface c_2 extends kotlin.jvm.functions.Function1 {}
