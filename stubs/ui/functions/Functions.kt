/* Stand-ins: Kotlin's Function0/1/3 under the names `functions.NoArgFunction/OneArgFunction/ThreeArgFunction`. */
package functions

interface NoArgFunction : kotlin.jvm.functions.Function0<Any?>
interface OneArgFunction : kotlin.jvm.functions.Function1<Any?, Any?>
interface ThreeArgFunction : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
