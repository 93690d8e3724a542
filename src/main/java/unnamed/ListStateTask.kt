/*
 * A suspend block over a CoroutineScope that stores a lazy list state, a tab list, scroll state, a
 * scroll flag, a tab-selection callback and a kind number; invoking it returns at once.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The row's list task (kind 5): it completes. */
class ListStateTask(
    private val listState: LazyListState,
    private val scrollState: State<Any?>,
    private val tabs: ImmutableList<Any?>,
    private val scrollConfig: State<Boolean>,
    private val onTabSelected: State<(Int) -> Unit>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The body suspends nothing and reads none of the stored fields, so awaiting this block
     * completes immediately.
     */
    override suspend fun invoke(scope: CoroutineScope) {}
}
