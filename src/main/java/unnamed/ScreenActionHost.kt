package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Takes the [ScreenAction]s of its screen (EventDispatchReference kinds 22 and 28) and hands them on, in order, to their collector. */
class ScreenActionHost {
    private val _actions = MutableSharedFlow<ScreenAction>(extraBufferCapacity = 16)
    val actions: SharedFlow<ScreenAction> = _actions.asSharedFlow()

    fun onAction(action: ScreenAction) {
        _actions.tryEmit(action)
    }
}
