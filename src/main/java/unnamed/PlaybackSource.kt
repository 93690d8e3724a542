package unnamed

/** A signed-in session: the customer type and the tokens the sign-in and refresh calls hand back. */
data class PlaybackSource(
    val customerType: CustomerType,
    val tvingToken: String,
    val refreshToken: String,
    val accessToken: String,
    val authToken: String,
    val lastPasswordUpdateDate: String,
    val extraInfo: String,
) {
    companion object {
        /** The shorts surfaces' playback-source marker (SurfaceRendererBase.source): VideoSurface hands DEFAULT, ContentWatchEvent INSTANCE; nothing reads it back. */
        @JvmField val DEFAULT: Any = Any()
        @JvmField val INSTANCE: Any = DEFAULT
    }
}
