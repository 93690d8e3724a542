package unnamed

/** The episode is downloaded: open it with its display title and play time. */
data class DownloadedEpisodeEvent(val episodeId: String, val title: String, val playTime: Long?)
