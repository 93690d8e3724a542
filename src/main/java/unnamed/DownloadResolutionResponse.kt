package unnamed

/** Answer whether a download resolution is allowed: flag Y or N. */
class DownloadResolutionResponse(val flag: String? = null)
