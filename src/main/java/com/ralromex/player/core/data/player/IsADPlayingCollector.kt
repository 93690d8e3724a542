/*
 * Relays each collected Boolean unchanged to the player's onIsADPlayingCollected handler, in
 * emission order.
 */
package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector

class IsADPlayingCollector(private val player: TvingExoPlayer) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        player.onIsADPlayingCollected(value)
    }
}
