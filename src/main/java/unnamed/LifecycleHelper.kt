/*
 * Forwards to repeatOnLifecycle. The block runs each time the owner reaches the given state and is
 * cancelled when the owner falls below it.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

object LifecycleHelper {
    /**
     * Suspends until the owner's lifecycle is destroyed.
     */
    @JvmStatic
    suspend fun repeatOnLifecycle(owner: LifecycleOwner, state: LifecycleState, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(state, block)
}
