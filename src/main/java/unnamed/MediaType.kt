package unnamed

/**
 * What kind of media a [MediaInfo] plays: a live channel or event, a VOD episode, a movie, a clip,
 * an ad... Each kind is one object; the player and the ad and log requests choose their form by it.
 */
abstract class MediaType {
    /** Whether the stream is a live channel that can be moved back in time (timeshift). */
    open val isTimeshiftContent: Boolean get() = false

    companion object {
        @JvmField val ShortsTab: MediaType = unnamed.ShortsTab.INSTANCE
    }
}
