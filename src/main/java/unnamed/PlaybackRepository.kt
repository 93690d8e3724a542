package unnamed

/** Whether the VOD screen may start playback at all (false when the check fails). */
interface PlaybackRepository {
    suspend fun check(): Result<Boolean>
}
