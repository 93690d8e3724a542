package unnamed

import kotlin.coroutines.Continuation

/**
 * The episode list sheet's items ([ProgramPlayerViewModel.stateFlow]): the episodes loaded so far
 * and the number of pages loaded, as [buildEpisodeItems] lays them out.
 */
class ProgramListCombiner(
    private val viewModel: ProgramPlayerViewModel,
    completion: Continuation<Any?>?,
    kind: Int,
) : suspend (Any, Int) -> Any {

    override suspend fun invoke(episodes: Any, page: Int): Any =
        buildEpisodeItems((episodes as List<*>).filterIsInstance<Episode2>(), page, viewModel)
}
