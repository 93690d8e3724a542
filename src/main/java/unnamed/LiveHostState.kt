/*
 * Immutable snapshot of screen and player state plus whether player details are shown.
 */
package unnamed

data class LiveHostState(
    val screenState: ScreenState,
    val playerState: PlayerState,
    val isPlayerDetailVisible: Boolean,
)
