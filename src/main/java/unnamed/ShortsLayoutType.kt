package unnamed

/** Whether a shorts page is laid out for a portrait or a landscape video. */
enum class ShortsLayoutType { Portrait, Landscape }
