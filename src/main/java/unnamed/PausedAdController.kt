package unnamed

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Whether the paused ad is on show: true while [pausedAd] holds one. */
class PausedAdController(pausedAd: StateFlow<PausedAd?>, scope: kotlinx.coroutines.CoroutineScope) {
    val pausedAdJob: StateFlow<Boolean> =
        pausedAd.map { it != null }.stateIn(scope, SharingStarted.Eagerly, pausedAd.value != null)
}
