/*
 * A VodPlayerAction carrying one episode code, compared by that code.
 */
package unnamed

data class DownloadEpisodeAction(val episodeCode: String) : VodPlayerAction
