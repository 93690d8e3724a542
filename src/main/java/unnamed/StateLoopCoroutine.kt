package unnamed

import kotlin.time.DurationUnit
import kotlinx.coroutines.isActive
import kotlin.time.toDuration

class StateLoopCoroutine(@JvmField val player: OutStreamAdPlayer) : suspend (LaunchScope) -> Any? {

    override suspend fun invoke(scope: LaunchScope): Any? {
        // Loops until the scope is cancelled; the pending value is cleared every pass.
        while (scope.isActive) {
            player.pending = null
            when (player.status.value as PlaybackStatus) {
                RunningStatus -> {
                    player.refresh()
                }
                // Only idle, paused and stopped states wait 300 ms; the running and resumed states
                // loop again without any delay here.
                IdleStatus, PausedStatus, StoppedStatus -> {
                    player.clearProgress()
                    Delays.delay(300.toDuration(DurationUnit.MILLISECONDS))
                }
                ResumedStatus -> {
                    player.clearProgress()
                    player.refresh()
                }
            }
        }
        return Unit
    }
}
