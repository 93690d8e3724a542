/*
 * Suspend block that runs in a coroutine scope: it resets mid-roll state, then replaces the player
 * job with a new MidrollResumeWatcher for the given position.
 */
package unnamed

import android.os.Build
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DeviceWorkaroundLambda(
    val playerManager: PlayerManager,
    val positionMs: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // On the KI1101 device, wait 300 ms first
        if (Build.DEVICE == "KI1101") {
            delay(300.milliseconds)
        }
        playerManager.resetMidRollState()
        if (scope.isActive) {
            // Cancels the earlier job before its reference is overwritten, so it does not keep
            // running after the replacement.
            playerManager.playerJob?.cancel(null)
            val player = playerManager.player
            // Read before the launch; a null player counts as not playing.
            val isPlaying = player != null && player.isPlaying()
            playerManager.playerJob = playerManager.coroutineScope.launch(
                block = MidrollResumeWatcher(playerManager, positionMs, isPlaying)
            )
        }
    }
}
