/*
 * Reads the ad player, a PlayerConfig2, from the player's ad session.
 */
package unnamed

import com.ralromex.player.core.data.player.TvingExoPlayer

val TvingExoPlayer.adManager: PlayerConfig2 get() = adSession.adManager
