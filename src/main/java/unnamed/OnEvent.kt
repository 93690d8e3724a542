package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** Starts a suspend block for each lifecycle at or above state. */
object OnEvent {
    @JvmStatic suspend fun repeatOnViewLifecycle(owner: LifecycleOwner, state: LifecycleState, block: suspend CoroutineScope.() -> Unit) = owner.repeatOnLifecycle(state, block)
}
