package unnamed

/**
 * What the cast manager asks of the app when it casts a stream: the stream's playback info for a
 * stream code (null when none could be loaded).
 */
interface CastPlaybackController {
    suspend fun getStreamingInfo(streamCode: String): MediaInfo2?
}
