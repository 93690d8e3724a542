/*
 * String constant used as the key for the player speed setting.
 */
package unnamed

const val KEY_PLAYER_SPEED = "key_player_speed"
