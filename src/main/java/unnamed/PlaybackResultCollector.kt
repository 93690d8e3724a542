package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Collects the playback API's answer for the player (kind 18): the media info it returns is prepared. */
class PlaybackResultCollector(
    private val exoPlayer: TvingExoPlayer,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is MediaInfo) exoPlayer.prepareWithMediaInfo(value, false)
    }
}
