/* Stand-ins for kotlin.jvm.internal.Lambda and Intrinsics under the names `lambda.ArityLambda` and `lambda.Checks`. */
package lambda

abstract class ArityLambda(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)

object Checks {
    @JvmStatic fun checkParameter(value: Any?, name: String) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
