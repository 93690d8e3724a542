package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A load's state and its last error. */
class LoadStateFlow {
    val state = MutableStateFlow(ControllerLoadState.IDLE)
    val error = MutableStateFlow<Throwable?>(null)

    fun updateState(error: Throwable?, state: ControllerLoadState) {
        this.error.value = error
        this.state.value = state
    }
}
