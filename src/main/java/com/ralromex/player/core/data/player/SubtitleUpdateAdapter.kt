/*
 * Lets a Resource flow be collected straight into the player's subtitle-update callback.
 */
package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource

/**
 * Forwards subtitle-update results to [TvingExoPlayer.onUpdateSubtitleCollected].
 */
internal class SubtitleUpdateAdapter(
    private val player: TvingExoPlayer,
) : FlowCollector<Resource> {

    /**
     * Results are handled in order, and each waits for the previous call.
     */
    override suspend fun emit(value: Resource) = player.onUpdateSubtitleCollected(value)
}
