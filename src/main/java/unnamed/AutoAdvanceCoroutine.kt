package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

/**
 * Moves the pager one page forward after [delayMillis], unless a condition stops it.
 * When [isPlaying] is false the pager is only snapped back to its current page.
 */
suspend fun autoAdvance(
    host: AutoPlayPager,
    hasPrefetch: Boolean,
    isProcessed: Boolean,
    isIdleState: Boolean,
    config: PrefetchPolicy?,
    delayMillis: Long,
    durationMillis: Int,
    easing: Easing,
    isPlaying: State<Boolean>,
) {
    // Even when not playing, snapping to the current index settles any partial offset.
    if (!isPlaying.value) {
        host.snapTo(host.currentIndex())
        return
    }

    // Advances only with prefetch on, not yet processed, and while idle.
    if (!hasPrefetch || isProcessed || !isIdleState) {
        return
    }

    // Stop on the last page of a limited policy.
    if (config is LimitedPrefetch && host.currentIndex() >= config.count - 1) {
        return
    }

    delay(delayMillis)
    // Index is read after the delay so a page change during the wait is taken into account.
    val next = host.currentIndex() + 1
    val spec: TweenSpec<Float> = tween(durationMillis = durationMillis, easing = easing)
    host.scrollTo(next, animationSpec = spec)
}
