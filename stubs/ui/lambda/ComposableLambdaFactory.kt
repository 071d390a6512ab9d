/* Stand-in for Compose's composableLambda under the name `lambda.ComposableLambdaFactory`. */
package lambda

import runtime.ComposableLambda
import runtime.Composer

object ComposableLambdaFactory {
    @JvmStatic fun composableLambda(composer: Composer, key: Int, block: Any?): ComposableLambda = L.ComposableLambdaImpl(key, block, true)
}
