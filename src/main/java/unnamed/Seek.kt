/*
 * Extension that seeks a download player fragment's player to an absolute position.
 */
package unnamed

fun DownloadPlayerFragment.seek(position: Long) = player.seekTo(position)
