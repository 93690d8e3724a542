package unnamed

/** An event of the download manager: a download's state or metadata changed, a download was deleted, removals finished, requirements changed. */
interface DownloadEvent
