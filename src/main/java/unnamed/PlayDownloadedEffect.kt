/*
 * An effect naming a downloaded content to play, together with its title and duration.
 */
package unnamed

data class PlayDownloadedEffect(val contentId: String, val title: String, val duration: Long)
