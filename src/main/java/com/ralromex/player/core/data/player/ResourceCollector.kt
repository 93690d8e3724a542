package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector
import unnamed.MediaInfo
import unnamed.Resource

/**
 * Collects each resource into [TvingExoPlayer] together with the captured [mediaInfo].
 */
internal class ResourceCollector(
    private val player: TvingExoPlayer,
    private val mediaInfo: MediaInfo,
) : FlowCollector<Resource> {

    /**
     * The mediaInfo is captured at construction, so every emitted resource is paired with that
     * same value.
     */
    override suspend fun emit(value: Resource) = player.onResourceCollected(value, mediaInfo)
}
