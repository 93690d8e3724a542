package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector
import com.ralromex.logger.TvingLog as Logger

/**
 * Handles an audio-focus pause: records whether playback was active so it can be
 * resumed later, then passes `false` to [TvingExoPlayer.onVolumeChanged].
 */
internal class AudioFocusPauseHandler(
    private val player: TvingExoPlayer,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        Logger.d(
            TvingExoPlayer.logTag(player),
            "Audio focus: PAUSE",
        )
        // This is captured before anything else changes, so the resume handler can later tell
        // whether to call play.
        val wasBuffering = player.isPlayingOrPending
        player.setSurfaceAttached(wasBuffering)
        player.setBuffering(wasBuffering)
        // The pause is applied by passing false as a volume change; playback is not stopped
        // directly here.
        player.onVolumeChanged(false)
    }
}
