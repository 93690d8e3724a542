/*
 * Lets a Resource flow feed the player's ad-click callback directly, one value at a time.
 */
package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource

/**
 * Forwards ad-click results to [TvingExoPlayer.onAdClickCollected].
 */
internal class AdClickAdapter(
    private val player: TvingExoPlayer,
) : FlowCollector<Resource> {

    /**
     * The upstream flow suspends until this handler call returns.
     */
    override suspend fun emit(value: Resource) = player.onAdClickCollected(value)
}
