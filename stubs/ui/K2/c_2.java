/* Stand-in: Kotlin's Function1 under the name `K2.c_2` (the same type as `fn.Fn1`). */
package K2;

public interface c_2 extends fn.Fn1 {}
