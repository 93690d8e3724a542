package unnamed

/** The ad break ended; the content plays again. */
data object SsaiAdBreakEnded : SsaiAdState()
