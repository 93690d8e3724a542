/*
 * Lets a Resource flow be collected straight into the player's ad-tracking callback.
 */
package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource

/**
 * Forwards ad-tracking results to [TvingExoPlayer.onAdTrackingCollected].
 */
internal class AdTrackingAdapter(
    private val player: TvingExoPlayer,
) : FlowCollector<Resource> {

    /**
     * Values arrive in emission order, and the next waits for this call.
     */
    override suspend fun emit(value: Resource) = player.onAdTrackingCollected(value)
}
