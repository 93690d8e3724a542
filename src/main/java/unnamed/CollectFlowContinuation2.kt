package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/** The component player fragment's collections of its player's streams, one per path index. */
class CollectFlowContinuation(
    private val container: ComponentPlayerFragment,
    private val pathIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(container: ComponentPlayerFragment, completion: Any?, pathIndex: Int) : this(container, pathIndex)

    /**
     * Each index collects one player stream into a panel tagged with the same index; collection
     * suspends until cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (pathIndex) {
            0 -> container.player.loadingState.collect(PlayerEventAdapter(container, 0))
            1 -> container.player.mediaInfoState.collect(PlayerEventAdapter(container, 1))
            2 -> container.player.castingState.collect(PlayerEventAdapter(container, 2))
            3 -> container.player.errorState.filterNotNull().collect(PlayerEventAdapter(container, 3))
            4 -> (container.player as ExtendedPlayer).mediaInfoState2.collect(PlayerEventAdapter(container, 4))
            else -> {
                // Any index of 5 or higher waits three seconds and then hides the layout.
                Delays.delay(3000L)
                (container.binding.containerController as ConstraintLayout).setVisibility(View.GONE)
            }
        }
    }
}
