package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

/** Tells the latest scrolled-callback each new first visible item of the list. */
class ListScrollEffect(private val listState: LazyListState, private val group: FilterGroup, private val onScrolled: State<*>, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect { (onScrolled.value as (Any?) -> Any?).invoke(it) }
    }
}
