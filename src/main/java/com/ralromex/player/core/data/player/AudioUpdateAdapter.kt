/*
 * Lets a Resource flow deliver audio-update results straight into the player as they arrive.
 */
package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource

/**
 * Forwards audio-update results to [TvingExoPlayer.onUpdateAudioCollected].
 */
internal class AudioUpdateAdapter(
    private val player: TvingExoPlayer,
) : FlowCollector<Resource> {

    /**
     * The flow resumes only after this handler returns.
     */
    override suspend fun emit(value: Resource) = player.onUpdateAudioCollected(value)
}
