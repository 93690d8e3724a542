/*
 * An event carrying an episode code, a title and a duration that may be null.
 */
package unnamed

data class ShowDownloadMenu(
    val episodeCode: String,
    val title: String,
    val duration: Long?
) : Notification2
