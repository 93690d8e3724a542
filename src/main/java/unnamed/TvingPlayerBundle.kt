/*
 * Groups the main player, lifecycle manager, view manager and both ad players; it can only be
 * constructed inside this module.
 */
package unnamed

import androidx.media3.common.util.UnstableApi

@UnstableApi
data class TvingPlayerBundle internal constructor(
    val player: TvingExoPlayer,
    val lifecycleManager: TvingExoPlayer,
    val viewManager: PlayerViewManager,
    val adPlayer: PlayerConfig2,
    val outStreamAdPlayer: OutStreamAdPlayer
)
