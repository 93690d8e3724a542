package unnamed

/** The next inserted ad is loading. */
data object SsaiAdLoading : SsaiAdState()
