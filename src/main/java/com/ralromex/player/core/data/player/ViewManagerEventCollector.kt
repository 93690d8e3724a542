/*
 * Forwards each collected VideoViewEvent unchanged to the player's onViewManagerEventCollected
 * handler, in emission order.
 */
package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector

class ViewManagerEventCollector(private val player: TvingExoPlayer) : FlowCollector<unnamed.VideoViewEvent> {

    override suspend fun emit(value: unnamed.VideoViewEvent) {
        player.onViewManagerEventCollected(value)
    }
}
