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

/** A live TV channel; it keeps a timeshift window. */
data object ChannelMediaType : MediaType() {
    override val isTimeshiftContent: Boolean get() = true
}
data object LiveSportsMediaType : MediaType()
data object LiveEventMediaType : MediaType()
data object LiveReplayMediaType : MediaType()
data object VodMediaType : MediaType()
data object MovieMediaType : MediaType()
data object MoviePreviewMediaType : MediaType()
data object LivePreviewMediaType : MediaType()
data object PreReleaseMediaType : MediaType()
data object ShortDramaMediaType : MediaType()
data object ClipMediaType : MediaType()
data object ShortClipMediaType : MediaType()
data object AdMediaType : MediaType()
data object TrailerMediaType : MediaType()
data object PromoMediaType : MediaType()
/** A downloaded file played from the device. */
data object LocalMediaType : MediaType()
