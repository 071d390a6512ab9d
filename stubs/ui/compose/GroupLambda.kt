/* Stand-ins for ComposableLambdaImpl and composableLambda under the names `compose.GroupLambda(s)`. */
package compose

open class GroupLambda(key: Int, block: Any?) : L.ComposableLambdaImpl(key, block, true)

object GroupLambdas {
    @JvmStatic fun create(composer: runtime.Composer, key: Int, block: Any?) = GroupLambda(key, block)
}
