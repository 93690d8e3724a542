package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Watches the current episode's rating error while it stands; it completes. */
class RatingInfoWatchBlock(
    private val viewModel: ShortDramaViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
