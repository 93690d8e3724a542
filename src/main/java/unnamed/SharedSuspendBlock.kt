package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The short-drama special feed's load (MediaController.fetchFeed, kind 9): the feed at [path]. */
internal class SharedSuspendBlock(
    private val forceRefresh: Boolean,
    private val controller: MediaController,
    private val path: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.loadFeed(path, forceRefresh)
    }
}
