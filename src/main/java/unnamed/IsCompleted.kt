/*
 * A download counts as completed only when its state is COMPLETED.
 */
package unnamed

val DownloadMedia.isCompleted: Boolean get() = state == MediaState.COMPLETED
