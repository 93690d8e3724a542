package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged

/*
 * The pieces of the looping, auto-advancing pager of ComposeHelpers2 (renderPagerItems / renderItems).
 */

/** Default values of the pager's composition locals; kind 11 is "auto-advance allowed". */
class DefaultValueProvider(private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = true
}

/** Disposable effect that marks the pager as shown while it is in the composition (kind 28). */
class MutableStateCallback(private val kind: Int, private val shown: MutableState<Boolean>) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        shown.value = true
        return scope.onDispose { shown.value = false }
    }
}

/** Builds the animation of one auto-advance step from its duration in milliseconds. */
fun interface SizedFactory {
    fun create(durationMillis: Int): AnimationSpec<Float>
}

object SizedFactories {
    @JvmField
    val standard = SizedFactory { durationMillis -> tween(durationMillis) }
}

/** Which page an auto-advance step goes to from the current one; the default moves one page on. */
fun interface AutoAdvanceStep {
    fun nextPage(currentPage: Int): Int

    companion object {
        @JvmField
        val Forward = AutoAdvanceStep { currentPage -> currentPage + 1 }
    }
}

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

/**
 * The pager's page count: kind 0 is [count] items, or a practically endless count when the pager
 * [loops]; kind 15 is the size of the list in [source].
 */
class PageCountProvider(private val source: Any?, private val kind: Int, private val loops: Boolean = false) : () -> Int {
    override fun invoke(): Int = when (kind) {
        0 -> if (loops) Int.MAX_VALUE else source as Int
        else -> (source as List<*>).size
    }
}

/** Reports each new current page to [onPageChange] and [renderPage] as the item index it shows. */
class PageChangeJob(
    private val pagerState: PagerState,
    private val onPageChange: (Any?) -> Unit,
    private val renderPage: State<(Any?) -> Unit>,
    private val itemCount: Int,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect { page ->
            val index = page % itemCount
            onPageChange(index)
            renderPage.value(index)
        }
    }
}

/** Kind 18: after a configuration or setting change, snaps the pager back onto its current page. */
class PagerStateJob(
    private val pagerState: PagerState,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(pagerState.currentPage)
    }
}

/** Reports each settled page to [onSettled] as (item index, page). */
class PageSettleJob(
    private val pagerState: PagerState,
    private val itemCount: Int,
    private val onSettled: State<(Any?, Any?) -> Unit>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.settledPage }.distinctUntilChanged().collect { page ->
            onSettled.value(page % itemCount, page)
        }
    }
}

/** Kind 2: the pager's current page, read through a derived state. */
class PagerStateProvider(private val pagerState: PagerState, private val kind: Int) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}

/** Draws one page of the pager: the item at [index] of [items]. */
interface PageContent {
    @Composable
    fun Content(items: List<Any?>, index: Int, pagerState: PagerState, currentPage: State<Int>)
}
