/*
 * Downloads dialog state carrying the error from deleting all downloaded videos.
 */
package unnamed

data class ShowAllDownloadedVideosDeletionErrorDialog(val throwable: Throwable) : DownloadsDialogState
