package unnamed

/** An event on an item of the downloads list. */
abstract class DownloadItemEvent
