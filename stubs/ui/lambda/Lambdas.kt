/* Stand-in for kotlin.jvm.internal.Intrinsics under the name `lambda.Checks`. */
package lambda

object Checks {
    @JvmStatic fun checkParameter(value: Any?, name: String) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
