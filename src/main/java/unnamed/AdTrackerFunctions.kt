/*
 * Reads the tracker for the stream's inserted ads from the player's ad session.
 */
package unnamed

import com.ralromex.player.core.data.player.TvingExoPlayer

val TvingExoPlayer.adTracker: AdTracker get() = adSession.adTracker
