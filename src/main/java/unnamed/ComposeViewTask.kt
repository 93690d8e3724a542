package unnamed

/** The live player screen's compose-view effect (kind 11), keyed by lifecycle; it completes. */
class ComposeViewTask(
    private val fragment: LivePlayerFragment,
    private val lifecycle: androidx.lifecycle.Lifecycle,
    private val composeView: androidx.compose.ui.platform.ComposeView,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = Unit
}
