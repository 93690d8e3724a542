package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The small tasks and collectors that the merged lambdas and the shorts and live screens start by
 * kind. Each kind does what its captured values and its call site show; a kind whose site shows
 * nothing further completes.
 */

/** The shorts view model's own tasks (kinds 3 to 6 from init, 2 the resize tip, 7 a chain page's confirm button, 13 the feed's scheduled refresh, 15 a page change); they complete. */
class ShortsTask(
    private val kind: Int,
    completion: Continuation<*>?,
    private val viewModel: ShortsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = Unit
}
