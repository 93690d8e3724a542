/*
 * Wraps a block as Compose's tracked composable lambda, remembered in the given composer under its
 * key. The three other entry points all go through composableLambda, so they give the same result
 * for the same arguments.
 */
package unnamed

/** Compose's remembered composable lambda (rememberComposableLambda, tracked) with the callers' argument order. */
object ComposableLambdaFactory {
    /**
     * Reorders the arguments into the runtime's order: composer, key, tracked, block. Tracked is
     * always true here.
     */
    @JvmStatic fun composableLambda(key: Int, block: Any, composer: Composer): ComposableContent =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableContent = composableLambda(key, block, composer)
    @JvmStatic fun rememberCachedComposableLambda(key: Int, block: Any, composer: Composer): ComposableContent = composableLambda(key, block, composer)
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): ComposableContent = composableLambda(key, block, composer)
}
