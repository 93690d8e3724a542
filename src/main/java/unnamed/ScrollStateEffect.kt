package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Once the grid shows its end, asks the latest load-more callback for the next page. */
class ScrollStateEffect(private val onLoadMore: State<*>, private val reachedEnd: State<*>, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (reachedEnd.value as Boolean) (onLoadMore.value as (Any?) -> Any?).invoke(Unit)
    }
}
