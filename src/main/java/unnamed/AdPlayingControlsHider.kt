package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Hides the controls when an ad starts playing, while [enabled]. */
class AdPlayingControlsHider(private val enabled: Boolean, private val controls: ControlsVisibility) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (enabled && value) controls.hide()
    }
}
