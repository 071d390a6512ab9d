/* Stand-in: Kotlin's Function0 under the name `K2.a_2` (raw, as the decompiled code uses it). */
package K2;

public interface a_2 extends kotlin.jvm.functions.Function0 {}
