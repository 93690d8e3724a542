package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Makes [position] the shorts view model's current index (ShortsViewModel.onIndexChanged, [kind] 0). */
class IndexTask(
    private val viewModel: ShortsViewModel,
    private val position: Int,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.currentIndex.emit(position)
    }
}
