package unnamed

import kotlin.coroutines.Continuation

// Pieces the compiled lambda/continuation classes call, written from their callers.

/**
 * FlowCollectLambda2 case 3: the newest page list of the shorts feed (collectLatest drops an older
 * list still being handled); the pager goes back to the page saved before the reload.
 */
class CollectLatestAction(private val fragment: ShortsFragment, completion: Continuation<*>?) : suspend (List<ShortsPageItem>) -> Unit {
    override suspend fun invoke(items: List<ShortsPageItem>) {
        fragment.restoreSavedPage(items)
    }
}
