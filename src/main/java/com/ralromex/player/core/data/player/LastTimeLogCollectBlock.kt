/*
 * Collects lastTimeLogs for a source from the analytics collector; each Resource reaches
 * onLastTimeLogCollected via LastTimeLogCollector and two forwarding extensions.
 */
package com.ralromex.player.core.data.player

import unnamed.Resource
import unnamed.LastTimeLogSource
import unnamed.lastTimeLogs

class LastTimeLogCollectBlock(private val player: TvingExoPlayer, private val source: LastTimeLogSource) {

    /**
     * Suspends until that flow completes or is cancelled.
     */
    suspend operator fun invoke() {
        player.analyticsCollector
            .lastTimeLogs(source)
            .collect(LastTimeLogCollector(player))
    }
}

suspend fun TvingExoPlayer.forwardLastTimeLog(value: Resource) {
    applyLastTimeLog(value)
}

suspend fun TvingExoPlayer.applyLastTimeLog(value: Resource) {
    onLastTimeLogCollected(value)
}
