package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * The tab pager's effects, one per [kind]. Kind 0 (PlayerLifecycleHelper.tabsWithIndicator, keyed
 * on the selected tab): moves the pager ([first]) to the selected tab's page ([second]).
 */
class GroupEffectLambda(
    private val first: Any?,
    private val second: Any?,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> (first as PagerState).scrollToPage(second as Int)
            else -> throw IllegalStateException("no effect of kind $kind")
        }
    }
}
