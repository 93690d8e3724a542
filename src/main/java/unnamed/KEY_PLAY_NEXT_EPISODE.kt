/*
 * String constant used as the key for the play-next-episode setting.
 */
package unnamed

const val KEY_PLAY_NEXT_EPISODE = "key_play_next_episode"
