/*
 * Runs PagerState.scrollToPage on a continuation that the caller supplies.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** PagerState.scrollToPage with the caller's own continuation. */
fun PagerState.scrollToPage(page: Int, continuation: Continuation<*>): Any? {
    // Returns COROUTINE_SUSPENDED, or the result once the scroll has finished.
    @Suppress("UNCHECKED_CAST")
    return (suspend { scrollToPage(page) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
