package unnamed

/** Where a short-drama sheet view came from; the episode sheet sends DEFAULT. */
enum class TrackingSource { DEFAULT }
