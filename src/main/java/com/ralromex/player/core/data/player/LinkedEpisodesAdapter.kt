package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource

/**
 * Forwards linked-episode results to [LinkedEpisodesLoader.collectLinkedEpisodes],
 * which hands them to [TvingExoPlayer.onLinkedEpisodesCollected].
 */
internal class LinkedEpisodesAdapter(
    private val player: TvingExoPlayer,
) : FlowCollector<Resource> {

    /**
     * Goes through the loader's companion so that stored results and collected results use the
     * same path into the player.
     */
    override suspend fun emit(value: Resource) =
        LinkedEpisodesLoader.collectLinkedEpisodes(player, value)
}
