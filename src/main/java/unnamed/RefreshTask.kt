package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The shorts feed's refresh job (restartRefresh keeps one at a time): the feed page of the view
 * model's playlist address, handed to the feed collector (a full feed response).
 */
class RefreshTask(
    private val viewModel: ShortsViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.playlistProvider.getShortsFeed(viewModel.playlistUrl).collect(ShortsFeedCollector(viewModel, 1))
    }
}
