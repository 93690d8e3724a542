package unnamed

/**
 * subtitleView has type Nothing?, so it can only ever be null.
 */
data class ChangeViewEvent(
    val view: Any?,
    val subtitleView: Nothing?,
    val mediaInfo: MediaInfo2?,
    val position: Int,
    val playWhenStarted: Boolean?,
    val isChainItem: Boolean
) : Prepared {
    /** The form the pages build it in: no subtitle view. */
    constructor(view: Any?, mediaInfo: MediaInfo2?, position: Int, playWhenStarted: Boolean?, isChainItem: Boolean) :
        this(view, null, mediaInfo, position, playWhenStarted, isChainItem)
}
