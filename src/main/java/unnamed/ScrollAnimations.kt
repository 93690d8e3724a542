/*
 * Animates a lazy list scroll by a number of items, taking every item to be as tall as the first
 * visible one.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object ScrollAnimations {
    /** Scrolls [state] by [items] items of the first visible item's size, animated with [spec]. */
    @JvmStatic fun animateBy(state: LazyListState, items: Int, spec: AnimationSpec<Float>, completion: Continuation<*>): Any? {
        // With nothing visible the size is 0, so nothing scrolls; 3 items of 120 px scroll 360 px.
        val itemSize = state.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
        // Runs on the caller's continuation and returns the result or COROUTINE_SUSPENDED.
        @Suppress("UNCHECKED_CAST")
        return (suspend { state.animateScrollBy((items * itemSize).toFloat(), spec) })
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Float>)
    }
}
