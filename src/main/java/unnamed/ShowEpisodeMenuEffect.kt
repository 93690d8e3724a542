/*
 * Effect carrying episode and program IDs and an autoPlay flag for the menu.
 */
package unnamed

data class ShowEpisodeMenuEffect(val episodeId: String, val programId: String, val autoPlay: Boolean)
