package unnamed

/** The component player's UI state as the error log reads it (SwitchLambda8 18): whether the player plays. */
class PlayerUiModel(private val player: BasePlayerController) {
    val uiState: kotlinx.coroutines.flow.StateFlow<PlayerUiState>
        get() = kotlinx.coroutines.flow.MutableStateFlow(PlayerUiState(player.isPlaying.value))
}

val ComponentPlayerFragment.playerModel: PlayerUiModel
    get() = PlayerUiModel(player)
