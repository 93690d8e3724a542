package unnamed

/**
 * What the cast manager asks of the app when it casts a stream: the stream's playback info for a
 * stream code (null when none could be loaded); the shorts screen loads its feed through it too.
 */
interface CastPlaybackController {
    suspend fun getStreamingInfo(streamCode: String): MediaInfo2?

    /** The shorts feed page at a playlist address, as the shorts screen loads it: loading, then the feed ([ShortsFeed]) or the error. */
    fun getShortsFeed(url: String): kotlinx.coroutines.flow.Flow<Resource>
}
