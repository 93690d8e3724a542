package unnamed

/** One episode's download and where it stands. */
data class EpisodeDownload(val episodeId: String, val status: DownloadState)
