/* Stand-in for Compose's composableLambda under the `composable` vocabulary's names (see runtime.ComposableLambda). */
package composable

open class ComposableBlock(key: Int, block: Any?) : L.ComposableLambdaImpl(key, block, true)

object ComposableBlocks {
    @JvmStatic fun create(composer: runtime.ComposeScope, key: Int, block: Any?) = ComposableBlock(key, block)
}
