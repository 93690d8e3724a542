/*
 * Routes each collected Resource into forwardLastTimeLog, which ends at the player's
 * onLastTimeLogCollected handler.
 */
package com.ralromex.player.core.data.player

import unnamed.Resource
import kotlinx.coroutines.flow.FlowCollector

class LastTimeLogCollector(private val player: TvingExoPlayer) : FlowCollector<Resource> {

    override suspend fun emit(value: Resource) {
        player.forwardLastTimeLog(value)
    }
}
