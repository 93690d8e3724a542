package unnamed

// The short drama feed's kinds and an item's choice panel, as MediaInfoFetchLambda maps the feed answer.

/** The feed answer's type "IMMERSIVE". */
data object ImmersiveFeedType : ShortDramaFeedType
