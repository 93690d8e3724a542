package unnamed

/** Where one download stands: not started, queued, in progress ([DownloadProgress]), migrated, done or failed. */
abstract class DownloadState
