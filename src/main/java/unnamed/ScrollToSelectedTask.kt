/*
 * Scrolls a tab list to the selected tab's item, animated or instant depending on a boolean State.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Brings the selected tab into view, animated when the options say so. */
class ScrollToSelectedTask(
    private val listState: LazyListState,
    private val selectedIndex: Int,
    private val scrollState: State<Any?>,
    private val scrollConfig: State<Boolean>,
    private val tabs: ImmutableList<Any?>,
    private val onTabSelected: State<(Int) -> Unit>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An index outside the tabs, such as -1, leaves the list where it is.
        if (selectedIndex !in tabs.indices) return
        // Either call puts the selected item at the list's start, as far as the list can scroll.
        if (scrollConfig.value) listState.animateScrollToItem(selectedIndex) else listState.scrollToItem(selectedIndex)
    }
}
