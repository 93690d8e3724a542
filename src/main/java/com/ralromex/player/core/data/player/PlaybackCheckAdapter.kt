/*
 * Lets a Resource flow deliver playback-check results straight into the player.
 */
package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource

/**
 * Forwards playback-check results to [TvingExoPlayer.onPlaybackCheckCollected].
 */
internal class PlaybackCheckAdapter(
    private val player: TvingExoPlayer,
) : FlowCollector<Resource> {

    /**
     * Emission suspends until the player's handler finishes with this value.
     */
    override suspend fun emit(value: Resource) = player.onPlaybackCheckCollected(value)
}
