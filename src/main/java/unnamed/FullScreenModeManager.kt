/*
 * Exposes the screen state's fullscreen flag as its own StateFlow: value reads it live, and
 * collectors receive only changes of the flag.
 */
package unnamed

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Whether the player is in full screen, as the screen state reports it. */
class FullScreenModeManager(private val provider: ScreenStateProvider) {
    val fullScreenState: StateFlow<Boolean> = object : StateFlow<Boolean> {
        override val value: Boolean get() = provider.state.value.isFullscreen
        override val replayCache: List<Boolean> get() = listOf(value)
        // A StateFlow's collect must never return, so once the upstream stops, this waits until it
        // is cancelled.
        override suspend fun collect(collector: FlowCollector<Boolean>): Nothing {
            provider.state.map { it.isFullscreen }.distinctUntilChanged().collect(collector)
            awaitCancellation()
        }
    }

    /**
     * The same flow under a second name.
     */
    val fullScreenMode: StateFlow<Boolean> get() = fullScreenState
}
