package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The short-drama view model's own jobs: kinds 0 (restartLoading) and 8 (reload) load the list
 * again from the last url; 1 (init) and 4 (a play at an index) complete.
 */
class ShortDramaBlock(
    private val kind: Int,
    completion: Continuation<*>?,
    private val viewModel: ShortDramaViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if ((kind == 0 || kind == 8) && viewModel.apiUrl.isNotEmpty()) {
            viewModel.loadEpisodes(null, viewModel.apiUrl)
        }
    }
}
