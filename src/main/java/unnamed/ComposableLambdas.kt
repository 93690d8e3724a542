/*
 * Wraps a block as a tracked composable lambda stored in the composer under its key. The five
 * other entry points only delegate to remember, so all six give the same lambda for the same key,
 * block and composer.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambda

/** A tracked composable lambda kept in the composer under its key; every form remembers the same way. */
object ComposableLambdas {
    /**
     * The runtime keeps the lambda in the composer, so recomposing at the same call site with the
     * same key yields the remembered instance rather than a new one.
     */
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
    @JvmStatic fun rememberContent(key: Int, block: Any, composer: Composer): ComposableLambda = remember(key, block, composer)
    @JvmStatic fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = remember(key, block, composer)
    @JvmStatic fun create(key: Int, block: Any, composer: Composer): ComposableLambda = remember(key, block, composer)
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = remember(key, block, composer)
    @JvmStatic fun rememberCachedComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = remember(key, block, composer)
}
