/*
 * Lets a Resource flow deliver watch-log results straight into the player.
 */
package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource

/**
 * Forwards watch-log results to [TvingExoPlayer.onWatchLogCollected].
 */
internal class WatchLogAdapter(
    private val player: TvingExoPlayer,
) : FlowCollector<Resource> {

    /**
     * The flow's producer waits until this handler returns.
     */
    override suspend fun emit(value: Resource) = player.onWatchLogCollected(value)
}
