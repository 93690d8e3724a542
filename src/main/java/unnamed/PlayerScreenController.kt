package unnamed

import com.ralromex.player.core.data.player.TvingExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow

/** The player screen's view of [player] that AdRequestCoroutine 13 and 14 combine: its states, and the controls' visibility. */
class PlayerScreenController(val player: TvingExoPlayer) {
    /** Whether the player controls are shown. */
    val controlsVisible = MutableStateFlow(false)

    /** The latest combined screen values (playing, loading, quality, controls visible, and any extra flow). */
    val screenState = MutableStateFlow<List<Any?>>(emptyList())

    fun playerStates(): PlayerStates = PlayerStates(
        playback = player.isPlaying,
        buffering = player.buffering,
        loading = player.loadingFlow,
        quality = player.videoFormatFlow,
        position = player.positionFlow,
    )

    fun controlStates(): ControlStates = ControlStates(controlsVisible)
}
