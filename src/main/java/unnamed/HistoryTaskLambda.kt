package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The five collectors that HistoryFragment starts side by side when its view is created (SuspendTaskLambda5 kind 14);
 * [kind] picks the one this coroutine runs. The completion is the launcher's and is not kept.
 */
class HistoryTaskLambda(
    private val fragment: HistoryFragment,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.collectUiState()
            1 -> fragment.collectItems()
            2 -> fragment.collectEmptyState()
            3 -> fragment.collectWindowInsets()
            else -> fragment.collectHistory()
        }
    }
}
