/*
 * Marker7 value holding one episode code, compared by that code.
 */
package unnamed

data class DownloadEpisode(val episodeCode: String) : Marker7
