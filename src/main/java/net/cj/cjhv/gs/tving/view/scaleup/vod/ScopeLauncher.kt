package net.cj.cjhv.gs.tving.view.scaleup.vod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Launches a coroutine that collects the latest view model state with [ShortsStateCollector]. */
private class ScopeLauncher(
    private val fragment: VodPlayerFragment,
) {

    /**
     * Each call starts a new collector; collectLatest cancels the previous handling when a newer
     * state arrives before it finishes.
     */
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            val collector = ShortsStateCollector(fragment)
            fragment.vodViewModel.uiState.collectLatest { collector.emit(it) }
        }
    }
}
