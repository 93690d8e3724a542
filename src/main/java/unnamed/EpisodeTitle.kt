package unnamed

/** The episode title the download analytics send: the stored content name (download_media keeps no separate episode title). */
val DownloadMedia.episodeTitle: String get() = contentName
