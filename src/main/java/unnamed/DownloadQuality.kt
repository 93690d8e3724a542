package unnamed

sealed interface DownloadQuality

typealias StandardQuality = DefaultDownloadQuality
typealias HighQuality = AlternateDownloadQuality
