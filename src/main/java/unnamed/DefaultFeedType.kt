package unnamed

/** Any other feed type. */
data object DefaultFeedType : ShortDramaFeedType
