/* Stand-in: Kotlin's Function3 under the name `K2.f_2` (raw, as the decompiled code uses it). */
package K2;

public interface f_2 extends kotlin.jvm.functions.Function3 {}
