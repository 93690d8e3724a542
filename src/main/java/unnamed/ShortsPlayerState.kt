package unnamed

/**
 * What ShortsScreen draws from: the page shown, the playback position (null while no position is
 * known), the mute, player and overlay state, and where its taps go.
 */
data class ShortsScreenState(
    val item: ShortsPageItem?,
    val overlay: ShortsOverlay,
    val currentPage: Int,
    val positionMillis: Long?,
    val durationMillis: Long,
    val isMuted: Boolean,
    val playerState: ShortsPlayerState,
    val hideControls: Boolean,
    val resizeMode: ResizeMode,
    val progressBar: ShortsProgressBarState,
    val onToggleMute: () -> Unit,
    val onAction: (ShortsAction) -> Unit,
)

/** The shorts player as the screen shows it: ready, or failed with an error. */
sealed interface ShortsPlayerState

data object ShortsPlayerReady : ShortsPlayerState

data class ShortsPlayerError(val cause: Throwable?) : ShortsPlayerState
