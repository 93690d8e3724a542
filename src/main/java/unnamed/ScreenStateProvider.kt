package unnamed

import kotlinx.coroutines.flow.StateFlow

/** An activity's screen state (large screen, PiP, DeX, orientation, multi-window), as ScreenStateProvider2 publishes it. */
interface ScreenStateProvider {
    val state: StateFlow<ScreenState>
    val screenState: StateFlow<ScreenState> get() = state
}
