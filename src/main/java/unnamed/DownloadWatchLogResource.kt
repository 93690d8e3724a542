package unnamed

/** The answer of a download, watch-log or ad request, as its collectors name it: a player request's [Resource]. */
typealias DownloadWatchLogResource = Resource
