/*
 * Player action asking for an episode by code, ordering and log value.
 */
package unnamed

data class LoadEpisodeWithTypeAction(val contentCode: String, val orderParam: String, val logValue: String) : VodPlayerAction
