/*
 * A disposable effect that sends the grid's scrolling flag to the newest callback held in a State,
 * and cancels its collector on dispose.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Tells the latest scroll callback whether the grid is scrolling, while the grid is composed. */
class ScrollObserver(private val onScroll: State<*>, private val scope: CoroutineScope, private val gridState: LazyGridState, private val kind: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effect: DisposableEffectScope): DisposableEffectResult {
        // snapshotFlow emits the current value first and then only changes, for example false,
        // then true when a scroll starts, then false when it stops.
        val job = scope.launch { snapshotFlow { gridState.isScrollInProgress }.collect { (onScroll.value as (Any?) -> Any?).invoke(it) } }
        return effect.onDispose { job.cancel() }
    }
}
