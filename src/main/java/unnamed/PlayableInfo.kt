/*
 * A single flag saying whether a content can be played, compared by value.
 */
package unnamed

data class PlayableInfo(val isPlayable: Boolean)
