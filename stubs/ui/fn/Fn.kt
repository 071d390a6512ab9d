/* Stand-ins for Kotlin's function types under the names `fn.Fn0`, `fn.Fn2`, `fn.Fn3` (each is the Kotlin function type; `fn.Fn1` is raw, in Fn1.java). */
package fn

interface Fn0 : Function0<Any?>
interface Fn2 : Function2<Any?, Any?, Any?>
interface Fn3 : Function3<Any?, Any?, Any?, Any?>
