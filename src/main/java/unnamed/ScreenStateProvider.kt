package unnamed

import kotlinx.coroutines.flow.StateFlow

/** An activity's screen state (large screen, PiP, DeX, orientation, multi-window), as ScreenStateProvider2 publishes it. */
interface ScreenStateProvider {
    val state: StateFlow<ScreenState>
    val screenState: StateFlow<ScreenState> get() = state

    /** Whether the screen now shows the large (tablet) layout. */
    fun screenType(): Boolean = state.value.isLargeScreen

    fun screenOrientation(): ScreenOrientation = state.value.orientation

    /** Asks the screen's activity for [orientation], an ActivityInfo.SCREEN_ORIENTATION_* value. */
    fun requestOrientation(orientation: Int) {
        state.value.activity?.requestedOrientation = orientation
    }
}
