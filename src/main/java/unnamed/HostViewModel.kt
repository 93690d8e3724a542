package unnamed

import kotlinx.coroutines.flow.Flow

/** The host screen's view model: the screen state and the one-off events it sends. */
interface HostViewModel {
    val state: Flow<Any?>
    val events: Flow<Any?>
}
