package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Every [intervalMillis] moves the pager one step on, while auto-advance is [enabled], allowed by the
 * composition local, the pager is shown and not being dragged.
 */
class AutoAdvanceCoroutine(
    private val pagerState: PagerState,
    private val enabled: Boolean,
    private val dragged: Boolean,
    private val allowed: Boolean,
    private val step: AutoAdvanceStep,
    private val intervalMillis: Long,
    private val durationMillis: Int,
    private val animation: SizedFactory,
    private val shown: State<Boolean>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled || dragged || !allowed || pagerState.pageCount <= 1) return
        while (shown.value) {
            delay(intervalMillis)
            val next = step.nextPage(pagerState.currentPage)
            if (next in 0 until pagerState.pageCount) {
                pagerState.animateScrollToPage(next, animationSpec = animation.create(durationMillis))
            }
        }
    }
}
