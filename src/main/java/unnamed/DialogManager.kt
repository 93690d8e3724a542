package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The activity's dialog requests, one per activity (the DI's `dialogManager`): a caller emits a
 * [DialogEvent] into [events] and the screen on top (the player fragment) collects them.
 */
class DialogManager {
    val events = MutableSharedFlow<DialogEvent>(extraBufferCapacity = 1)
}
