package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The multi-view screen's lifecycle jobs (kinds 0-3, one per [SportsFlowCollector] reaction of the
 * fragment). No flow of the screen feeds them yet, so each kind completes.
 */
class MultiPlayerStateCollector(
    private val fragment: MultiPlayerFragment,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
