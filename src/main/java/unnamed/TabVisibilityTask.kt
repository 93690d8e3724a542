/*
 * A suspend function over a coroutine scope, built from the tabs, the row's list state and a
 * state-held selection callback. Invoking it returns at once without reading any of them.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The row's visible-tabs task: it completes. */
class TabVisibilityTask(
    private val tabs: ImmutableList<Any?>,
    private val listState: LazyListState,
    private val onTabSelected: State<(Int) -> Unit>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
