package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Selects the episode [id] in the short drama view model; launched when an episode is applied
 * while no episode is selected yet (-1).
 */
class SelectEpisodeBlock(
    private val id: Int,
    completion: Continuation<*>?,
    private val viewModel: ShortDramaViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectedEpisodeIdState.emit(id)
    }
}
