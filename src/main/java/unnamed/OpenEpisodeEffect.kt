/*
 * An effect carrying one episode id; its equality compares that id alone.
 */
package unnamed

data class OpenEpisodeEffect(val episodeId: String)
