package unnamed

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.ralromex.player.core.data.player.TvingExoPlayer

/** The engine now holds its media: it prepares, and the player reports that it is buffering. */
fun TvingExoPlayer.onPlayerReady(engine: ExoPlayer) {
    engine.prepare()
    changeState(Player.STATE_BUFFERING)
}
