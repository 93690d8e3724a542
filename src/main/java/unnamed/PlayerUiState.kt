package unnamed

/** The player's UI asks to pause ([playing] false) or keeps playing. */
data class PlayerUiState(val playing: Boolean) : Prepared
