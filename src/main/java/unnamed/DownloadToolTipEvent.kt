package unnamed

/** What the download tool tip is told to do. */
enum class DownloadToolTipEvent { DISMISS, SHOW }
