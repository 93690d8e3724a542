// The compiled composables' remembered composable lambda for a group key.
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

object ComposableSupport {
    @JvmStatic fun lambda(key: Int, block: Any, composer: Composer): ComposableLambda = ComposableLambdas.rememberComposableLambda(key, block, composer)
}
