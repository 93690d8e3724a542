package unnamed

/** The download player's play/pause controls over its player (EventDispatchReference 8). */
class DownloadPlayerControls(private val player: BasePlayerController) {
    val forcePlayState = OneShotFlag()

    /** Plays; a forced play also prepares an idle player first. */
    fun play() {
        val exoPlayer = player as? com.ralromex.player.core.data.player.TvingExoPlayer ?: return
        if (forcePlayState.consume()) exoPlayer.startPlayback() else exoPlayer.play()
    }

    fun pause() = player.pause()
}

fun DownloadPlayerFragment.playerController(): DownloadPlayerControls = DownloadPlayerControls(player)
