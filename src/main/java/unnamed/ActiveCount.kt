/*
 * Exposes a download manager's notMetRequirements value under the name activeCount.
 */
package unnamed

val DownloadManager.activeCount: Int get() = notMetRequirements
