// androidx.lifecycle's flowWithLifecycle under the names the compiled collectors use.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Two names for the same call, so callers using either name get identical behaviour.
 */
object LifecycleFlows {
    /**
     * The returned flow emits only while the lifecycle is at least minActiveState. Upstream
     * collection is cancelled below that state and restarted when the lifecycle returns to it.
     */
    @JvmStatic fun <T> flowWithLifecycle(flow: Flow<T>, lifecycle: Lifecycle, minActiveState: Lifecycle.State): Flow<T> =
        flow.flowWithLifecycle(lifecycle, minActiveState)
    @JvmStatic fun <T> whileAtLeast(flow: Flow<T>, lifecycle: Lifecycle, minActiveState: Lifecycle.State): Flow<T> =
        flow.flowWithLifecycle(lifecycle, minActiveState)
}
