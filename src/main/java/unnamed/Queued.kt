/*
 * The queued download state, which carries only the item's total size.
 */
package unnamed

data class Queued(val totalSize: Long) : DownloadState()
