package unnamed

/** Answer whether a download resolution is allowed; no caller reads its fields. */
class DownloadResolutionResponse
