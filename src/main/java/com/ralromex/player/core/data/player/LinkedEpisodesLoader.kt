package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.update
import unnamed.LinkedEpisode
import unnamed.Episode
import unnamed.PrimarySourceType
import unnamed.Resource

/**
 * Loads the linked episodes for the current item: from the locally known [resource]
 * when one is given, otherwise by fetching them when the session allows it.
 *
 * @param code the content code the linked episodes are looked up for.
 */
internal class LinkedEpisodesLoader(
    private val resource: Episode?,
    private val player: TvingExoPlayer,
    private val code: String,
) {

    /**
     * Updates both linked-episode states when a [resource] is available, otherwise
     * collects the fetched result into [TvingExoPlayer.onLinkedEpisodesCollected].
     */
    suspend fun load() {
        // A known resource skips the network fetch, so no request is made even when credentials
        // are present.
        if (resource != null) {
            // If updateProgress returns null, the state is set to null and any previous linked
            // episode is cleared.
            player.previousEpisode.update {
                player.downloadedEpisodes.updateProgress(player.audioSelection.current.id, code)
                    ?.let { LinkedEpisode(it.id, it.name, PrimarySourceType.primary) }
            }
            // Same mapping as above, but taken from updateAudioTrack; the two states are updated
            // one after the other, not atomically.
            player.nextEpisode.update {
                player.downloadedEpisodes.updateAudioTrack(player.audioSelection.current.id, code)
                    ?.let { LinkedEpisode(it.id, it.name, PrimarySourceType.primary) }
            }
        } else if (player.session.hasCredentials()) {
            // Without a resource and without credentials nothing happens, and both states keep
            // their old values.
            player.metaRefresh
                .fetch(code, player.bandwidth.estimate())
                .collect(
                    LinkedEpisodesAdapter(player),
                )
        }
    }

    /**
     * Static entry points, so adapters can deliver results without holding a loader instance.
     */
    companion object {
        /** Entry point used by [LinkedEpisodesAdapter]. */
        suspend fun collectLinkedEpisodes(player: TvingExoPlayer, response: Resource) =
            storeLinkedEpisodes(player, response)

        /**
         * Hands the linked-episode result to the player.
         */
        suspend fun storeLinkedEpisodes(player: TvingExoPlayer, response: Resource) {
            player.onLinkedEpisodesCollected(response)
        }
    }
}
