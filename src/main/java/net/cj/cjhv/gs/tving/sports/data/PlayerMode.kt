/*
 * Wraps one flag telling whether the player is in full mode.
 */
package net.cj.cjhv.gs.tving.sports.data

import androidx.annotation.Keep

@Keep
data class PlayerMode(val isFull: Boolean)
