/*
 * Acts as both a PlayerCommand and a Prepared; the last three fields are optional.
 */
package unnamed

/**
 * Parameters for preparing playback of a media item.
 */
data class PrepareState(
    val mediaInfo: MediaInfo2,
    val playerView: Any?,
    val subtitleView: Any?,
    val position: Int,
    val playWhenStarted: Boolean,
    val initialPosition: Long? = null,
    val usePreload: Boolean = false,
    val isChainItem: Boolean = false
) : PlayerCommand, Prepared {
    /**
     * Same parameters, but prepares without starting playback.
     */
    fun copyWithoutPlayWhenStarted(): PrepareState = copy(playWhenStarted = false)
}
