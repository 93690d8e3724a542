package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector
import com.ralromex.logger.TvingLog as Logger

/**
 * Handles an audio-focus mute request by re-applying the player's volume.
 */
internal class AudioFocusMuteHandler(
    private val player: TvingExoPlayer,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        Logger.d(
            TvingExoPlayer.logTag(player),
            "Audio focus: MUTE",
        )
        // When exoPlayer is null the call is skipped, and the volume is re-applied on a later
        // mute.
        player.player?.setVolume(player.volume)
    }
}
