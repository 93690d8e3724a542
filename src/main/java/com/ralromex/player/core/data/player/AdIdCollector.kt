/*
 * Hands each collected string unchanged to the player's onAdIDCollected handler, in emission
 * order.
 */
package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector

class AdIdCollector(private val player: TvingExoPlayer) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        player.onAdIDCollected(value)
    }
}
