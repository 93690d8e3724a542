/*
 * Forwards each collected ADState unchanged to the player's onADStateCollected handler, in
 * emission order.
 */
package com.ralromex.player.core.data.player

import com.ralromex.player.core.domain.model.ADState
import kotlinx.coroutines.flow.FlowCollector

class ADStateCollector(private val player: TvingExoPlayer) : FlowCollector<ADState> {

    override suspend fun emit(value: ADState) {
        player.onADStateCollected(value)
    }
}
