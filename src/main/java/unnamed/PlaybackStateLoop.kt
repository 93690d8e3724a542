/*
 * Runs a loop that keeps the player's position and live state fresh while the coroutine is active.
 * Each pass clears pendingState and then branches on the current player state. Paused and
 * last-page states wait for a state change, while buffering and playing states update and then
 * sleep about a second.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds

internal class PlaybackStateLoop(private val host: VideoPlayerManager) {
    suspend fun run(coroutineScope: CoroutineContextProvider) {
        val utils = host
        val playerStateFlow = utils.playerStateFlow

        while (ClipModifiers.isActive(coroutineScope)) {
            utils.pendingState = null
            // The cast throws if the state is not a BaseMarker2; any other marker value matches no
            // branch, and the loop goes around again at once.
            when (playerStateFlow.value as BaseMarker2) {
                PausedEvent -> utils.waitForPlayerStateIfPaused()

                BufferingEvent, PlayingEvent -> {
                    val currentPosition = utils.getPlaybackPosition()
                    utils.tickLiveState()
                    var delayMs = 1000L

                    if (
                        currentPosition != null &&
                        playerStateFlow.value == PlayingEvent &&
                        utils.isPlayingFlow.value as Boolean
                    ) {
                        // Aligns the next tick to the next whole second of position; at position
                        // 2300 the delay is 700 ms, and at 3000 it is a full 1000 ms.
                        delayMs = minOf(1000L - currentPosition % 1000L, 1000L)
                    }

                    Delays.delay(delayMs.milliseconds)
                }

                // Updates position and live state once, then blocks until the state changes, like
                // the paused case.
                ShortDramaLastPageEvent -> {
                    utils.getPlaybackPosition()
                    utils.tickLiveState()
                    utils.waitForPlayerStateIfPaused()
                }
            }
        }
    }
}
