package unnamed

import androidx.constraintlayout.widget.ConstraintLayout

class CollectFlowContinuation2(
    private val container: VastCompanionTracker,
    private val pathIndex: Int,
) {

    /**
     * Each index collects one player stream into a panel tagged with the same index; collection
     * suspends until cancelled.
     */
    suspend operator fun invoke() {
        when (pathIndex) {
            0 -> container.player.playerState.collect(ChoiceFooterPanel(container, 0))
            1 -> container.player.mediaInfoState.collect(ChoiceFooterPanel(container, 1))
            2 -> container.player.castingState.collect(ChoiceFooterPanel(container, 2))
            3 -> container.player.events.collect(ChoiceFooterPanel(container, 3))
            4 -> (container.player as ExtendedPlayer).mediaInfoState2.collect(ChoiceFooterPanel(container, 4))
            else -> {
                // Any index of 5 or higher waits three seconds and then hides the layout; 8 is
                // View.GONE.
                Delays.delay(3000L)
                (container.binding.layout as ConstraintLayout).setVisibility(8)
            }
        }
    }
}
