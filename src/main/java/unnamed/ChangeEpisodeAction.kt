/*
 * Player action that carries the code of the episode to switch to.
 */
package unnamed

data class ChangeEpisodeAction(val episodeCode: String) : PlayerAction {
    override fun toString(): String = "ChangeEpisode(episodeCode=$episodeCode)"
}
