/* Stand-in: Kotlin's Function2 under the name `K2.e_2` (raw, as the decompiled code uses it). */
package K2;

public interface e_2 extends kotlin.jvm.functions.Function2 {}
