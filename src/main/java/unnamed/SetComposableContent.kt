package unnamed

/** Sets a compiled composable lambda (called with the composer and the changed flags) as this view's content. */
fun androidx.compose.ui.platform.ComposeView.setComposableContent(content: androidx.compose.runtime.internal.ComposableLambda) =
    setContent { content.invoke(androidx.compose.runtime.currentComposer, 0) }
