/*
 * Applies values emitted by a flow to a ShortDramaItemFragment. The mode fixed at construction
 * decides how each value is cast and used: 0 treats it as a resize mode, 1 as a subtitle size, and
 * any other mode as a screen state change. A value of another type makes the cast throw.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PlayerStateCollector3(
    private val player: ShortDramaItemFragment,
    private val mode: Int
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(mode){
            0 ->{
                val state = value as ResizeMode
                player.applyResizeMode(state)
            }

            1 ->{
                val size = value as SubtitleSize
                // Full-screen fractions are one step below the windowed ones, e.g. MEDIUM gives
                // 0.0225 in full screen but 0.025 windowed.
                val isFullScreen = player.screenStateProvider.screenState.value.isFullScreen
                // Subtitle text size as a fraction of the view height
                val fraction = if (isFullScreen) {
                    when (size) {
                        SubtitleSize.SMALL -> 0.02f
                        SubtitleSize.MEDIUM -> 0.0225f
                        SubtitleSize.LARGE -> 0.025f
                    }
                } else {
                    when (size) {
                        SubtitleSize.SMALL -> 0.0225f
                        SubtitleSize.MEDIUM -> 0.025f
                        SubtitleSize.LARGE -> 0.0275f
                    }
                }
                player.binding!!.subtitleView.setFractionalTextSize(fraction)
            }

            else ->{
                val screenState = value as ScreenState
                // Reapplies the view model's current UI state, so resizing runs again after each
                // screen state emission.
                player.applyResizeMode(player.viewModel.uiState.value)
            }
        }
    }
}
