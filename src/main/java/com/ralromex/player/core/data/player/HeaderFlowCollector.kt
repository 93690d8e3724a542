/*
 * Forwards each collected map, with unchecked key and value types, to onHeaderFlowCollected
 * unchanged.
 */
package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector

class HeaderFlowCollector(private val player: TvingExoPlayer) : FlowCollector<Map<*, *>> {

    override suspend fun emit(value: Map<*, *>) {
        player.onHeaderFlowCollected(value)
    }
}
