/*
 * Passes each collected DoubleArray unchanged to the player's onAdDurationPositionCollected
 * handler, in emission order.
 */
package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector

class AdDurationPositionCollector(private val player: TvingExoPlayer) : FlowCollector<DoubleArray> {

    override suspend fun emit(value: DoubleArray) {
        player.onAdDurationPositionCollected(value)
    }
}
