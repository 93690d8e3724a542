package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A shorts view model's task, launched by its setters; [kind] picks it: 22 loads the feed page at
 * the address the feed names for its next page (onQueryChanged: view model, address; the feed
 * collector adds its items), 24 passes a tap on a page's control (onSelectionChanged: the tap, then
 * the view model) into the flow the fragment's handler collects.
 */
class SharedTask(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            22 -> (first as ShortsViewModel).let { it.playlistProvider.getShortsFeed(second as String).collect(ShortsFeedCollector(it, 1)) }
            24 -> (second as ShortsViewModel).shareEvents.emit(first as ShortsPlayerEvent)
        }
    }
}
