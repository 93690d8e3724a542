package unnamed

/** Compose's composableLambdaInstance with the arguments in the callers' order. */
fun ComposableContent(key: Int, block: Any, tracked: Boolean): ComposableContent =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
