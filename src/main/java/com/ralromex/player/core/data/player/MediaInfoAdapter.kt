/*
 * Lets a Resource flow be collected straight into the player's media-info callback.
 */
package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource

/**
 * Forwards media-info results to [TvingExoPlayer.onMediaInfoCollected].
 */
internal class MediaInfoAdapter(
    private val player: TvingExoPlayer,
) : FlowCollector<Resource> {

    /**
     * Each result is handled before the flow emits another.
     */
    override suspend fun emit(value: Resource) = player.onMediaInfoCollected(value)
}
