// Names that the core's compiled lambdas use for standard types.
package unnamed

/** A lambda of three arguments (the compiled form of a three-parameter function type). */
typealias TernaryFunction = Function3<Any?, Any?, Any?, Any?>

/** Sets a compiled composable lambda (called with the composer and the changed flags) as this view's content. */
fun androidx.compose.ui.platform.ComposeView.setComposableContent(content: androidx.compose.runtime.internal.ComposableLambda) =
    setContent { content.invoke(androidx.compose.runtime.currentComposer, 0) }
