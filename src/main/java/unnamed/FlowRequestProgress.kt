package unnamed

import kotlinx.coroutines.flow.StateFlow

/** How a [FlowRequestOwner]'s request goes: whether one ran already, and its two completion steps. */
interface FlowRequestProgress {
    val isActive: StateFlow<Boolean>

    fun onLoaded()

    fun onFinished()
}
