package unnamed

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries a reselect of the current bottom tab from the main activity to its screens, which read
 * it through ScreenStateKey.localTabReselect. The activity posts with tryEmit (outside a
 * coroutine), so one event is buffered.
 */
class TabReselectHolder @Inject constructor() {
    val events: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 1)
}
