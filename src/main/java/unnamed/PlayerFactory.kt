package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.ExoPlayer

/**
 * Makes the ExoPlayer instances of the player screens (the DI's activity-scoped player factory,
 * DependencyProvider case 1). Each call gives a new player that its caller releases.
 */
class PlayerFactory(
    private val context: Context,
    private val activity: FragmentActivity,
    private val playerConfig: DispatcherConfig,
    private val trackSelector: TrackSelectorProvider,
    private val playbackPolicy: PlaybackPolicy,
) : () -> ExoPlayer {
    fun createPlayer(): ExoPlayer = ExoPlayer.Builder(context).setTrackSelector(trackSelector.createTrackSelector(context)).build()
    /** The player's engine factory (TvingExoPlayer's builder takes this factory). */
    override fun invoke(): ExoPlayer = createPlayer()
}
