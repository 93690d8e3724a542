/*
 * The player's check is just the same-named check on its ad session.
 */
package unnamed

import com.ralromex.player.core.data.player.TvingExoPlayer

fun TvingExoPlayer.isConvivaEnabled() = adSession.isConvivaEnabled()
