package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A shorts view model task a shorts page starts on its next resume (kind 8); it completes. */
class ShortsViewModelTask(
    private val kind: Int,
    completion: Continuation<*>?,
    private val viewModel: ShortsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = Unit
}
