/*
 * Reaches a player's Conviva collector through the player's ad session.
 */
package unnamed

import com.ralromex.player.core.data.player.TvingExoPlayer

val TvingExoPlayer.convivaCollector: ConvivaCollectorImpl get() = adSession.convivaCollector
