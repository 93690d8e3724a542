/*
 * Lets a Resource flow feed onMediaInfoCollected in the same way MediaInfoAdapter does.
 */
package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource

/**
 * Forwards media-info results to [TvingExoPlayer.onMediaInfoCollected].
 */
internal class MediaInfoFlowAdapter(
    private val player: TvingExoPlayer,
) : FlowCollector<Resource> {

    /**
     * The next value is not emitted until this handler returns.
     */
    override suspend fun emit(value: Resource) = player.onMediaInfoCollected(value)
}
