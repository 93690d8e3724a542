/*
 * On each emission, logs an unmute and restores the internal player's volume to the limited or
 * full level.
 */
package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector
import unnamed.LogConfig

class AudioUnmuteCollector(private val player: TvingExoPlayer) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        LogConfig.logger?.log(TvingExoPlayer.logTag(player), "Audio focus: UNMUTE", false)
        val internalPlayer = player.player
        // With no internal player, only the log entry is written.
        if (internalPlayer != null) {
            // Restore the volume that applies to the current playback mode
            internalPlayer.setVolume(if (player.isVolumeLimited) player.limitedVolume() else player.fullVolume())
        }
    }
}
