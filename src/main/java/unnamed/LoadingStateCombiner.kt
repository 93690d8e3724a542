package unnamed

import kotlin.coroutines.Continuation

/**
 * The episode list sheet's loading flag ([ProgramPlayerViewModel.loadingFlow]) from whether a page
 * is loading and how many pages have loaded: the list shows as loading only while its first page
 * loads; a further page loads under the items already shown.
 */
class LoadingStateCombiner(
    kind: Int,
    completion: Continuation<Any?>?,
) : suspend (Boolean, Int) -> Boolean {

    override suspend fun invoke(loading: Boolean, page: Int): Boolean = loading && page == 0
}
