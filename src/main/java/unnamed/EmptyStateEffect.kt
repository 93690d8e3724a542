package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** The empty list: nothing is loading or scrolling, so the latest callbacks hear that once. */
class EmptyStateEffect(private val onLoadMore: State<*>, private val onScroll: State<*>, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (onScroll.value as (Any?) -> Any?).invoke(false)
    }
}
