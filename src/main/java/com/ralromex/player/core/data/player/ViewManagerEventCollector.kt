package com.ralromex.player.core.data.player

import com.ralromex.player.core.domain.player.PlayerViewManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each view manager event to the player, one at a time in emission order.
 */
class ViewManagerEventCollector(private val player: TvingExoPlayer) : FlowCollector<PlayerViewManager.Event> {

    override suspend fun emit(value: PlayerViewManager.Event) {
        player.onViewManagerEventCollected(value)
    }
}
