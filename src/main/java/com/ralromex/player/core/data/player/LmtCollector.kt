/*
 * Passes each collected string unchanged to the player's onLmtCollected handler, in emission
 * order.
 */
package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector

class LmtCollector(private val player: TvingExoPlayer) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        player.onLmtCollected(value)
    }
}
