/*
 * Starts one of many flow collections for a player fragment, chosen by a fixed index. Each index
 * selects a flow owned by the fragment, its player or one of its view models, and hands its values
 * to a collector built from the owner (or a view model) plus a slot number. Each branch suspends
 * in its collect call for as long as the flow keeps emitting. A given instance therefore drives
 * exactly one collection.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

// Each index collects one flow of the fragment, its player or its view models.
class PlayerLoadCoroutine(
    val owner: PlayerFragment,
    val index: Int,
) {
    /**
     * Being an invoke operator, an instance is run by calling it like a function, as index 11 does
     * with a fresh instance.
     */
    suspend operator fun invoke() {
        when (index) {
            0 -> owner.isCoverVisible.collect(PlayerFlowCollector(owner, 0))
            1 -> owner.getPlayer().mediaInfoState.collect(PlayerFlowCollector(owner, 1))
            2 -> owner.getPlayer().eventFlowRef.collect(PlayerFlowCollector(owner, 2))
            3 -> owner.getPlayer().commandFlowRef.collect(PlayerFlowCollector(owner, 3))
            4 -> owner.getPlayer().readyState.collect(PlayerFlowCollector(owner, 4))
            // Collector slot numbers are counted per collector class, not by index: index 5 uses
            // PlayerStateCollector2 slot 0, while index 6 uses PlayerFlowCollector slot 5.
            5 -> owner.getPlayerViewModel().loadingSource.collect(PlayerStateCollector2(owner, 0))
            6 -> owner.subtitleManager.sizeFlow.collect(PlayerFlowCollector(owner, 5))
            7 -> owner.getPlayerViewModel().controlsVisibleSource.collect(PlayerStateCollector2(owner, 1))
            8 -> owner.getPlayerViewModel().bufferingSource.collect(PlayerStateCollector2(owner, 2))
            9 -> owner.getPlayer().durationSource.collect(PlayerFlowCollector(owner, 6))
            // The cast throws ClassCastException if the player is not a MediaPlayerImpl.
            10 -> (owner.getPlayer() as MediaPlayerImpl).uiStateFlow.collect(PlayerStateCollector2(owner, 3))
            // Collection of index 0 is restarted each time the owner reaches CREATED and cancelled
            // when the owner's lifecycle drops below it.
            11 -> owner.repeatOnLifecycle(Lifecycle.State.CREATED) { PlayerLoadCoroutine(owner, 0)() }
            // Combine emits only after both sources have emitted, then on every emission of
            // either. The lambda drops the feature state, so a feature change re-delivers the
            // current ended value.
            12 -> combine(
                owner.getPlayer().endedSource,
                owner.sportsPlayerFeatureRepository.featureState,
            ) { isEnded, _ -> isEnded }.collect(PlayerStateCollector2(owner, 4))
            // collectLatest cancels the unfinished block for the previous overlay state when a new
            // one arrives.
            13 -> owner.getPlayerUiViewModel().overlayState.collectLatest(PlayerFragmentBlock(owner, null, 5))
            14 -> {
                val holder = owner.getSportsViewModel().gameState
                val flow = holder.flow
                flow.collect(PlayerFlowCollector(owner, 8))
            }
            15 -> owner.getControllerViewModel().uiEvents.collect(PlayerFlowCollector(owner, 9))
            16 -> owner.getControllerViewModel().uiState.collect(PlayerFlowCollector(owner, 10))
            // Index 28 also collects playbackState, but into the fragment's collector slot 17
            // rather than this controller view model adapter.
            17 -> owner.getPlayer().playbackState.collect(PlayerFlowAdapter(owner.getControllerViewModel(), 0))
            18 -> owner.getControllerViewModel().controlsState.collect(PlayerFlowCollector(owner, 11))
            19 -> owner.getControllerViewModel().commandEvents.collect(PlayerFlowCollector(owner, 12))
            20 -> owner.getPlayerSettings().settingsEvents.collect(PlayerFlowCollector(owner, 13))
            21 -> owner.getSportsViewModel().scoreState.collect(PlayerFlowCollector(owner, 14))
            22 -> owner.getPlayerViewModel().eventSource.collect(PlayerFlowCollector(owner, 7))
            23 -> owner.getSportsViewModel().matchInfo.source.collect(PlayerFlowCollector(owner, 16))
            24 -> {
                val holder = owner.getSportsViewModel().matchState
                val flow = holder.flow
                flow.collect(PlayerFlowAdapter(owner.getControllerViewModel(), 1))
            }
            // Index 24 reads this same matchState flow, but feeds the controller view model
            // instead of the player settings.
            25 -> {
                val holder = owner.getSportsViewModel().matchState
                val flow = holder.flow
                flow.collect(StateCollector4(owner.getPlayerSettings(), 7))
            }
            26 -> owner.getControllerViewModel().contentState.collect(ContentUpdateAdapter(owner.getSportsViewModel(), 4))
            27 -> owner.getSportsViewModel().playerEvents.collect(PlayerFlowAdapter(owner.getControllerViewModel(), 2))
            // Any index not matched above, including negative ones, falls to the else branch,
            // which uses collectLatest on the wrapped selection state.
            28 -> owner.getPlayer().playbackState.collect(PlayerFlowCollector(owner, 17))
            else -> WebCCVExceptionHandler.wrap(owner.getControllerViewModel().selectionState).collectLatest(SuspendBlock2(owner, null, 21))
        }
    }
}
