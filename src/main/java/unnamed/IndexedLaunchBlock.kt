package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The short drama view model's season step ([kind] 12): once an episode is applied while the
 * season is still unset (-1), the season takes that episode's [id].
 */
class IndexedLaunchBlock(
    private val viewModel: ShortDramaViewModel,
    private val id: Int,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.seasonIdState.emit(id)
    }
}
