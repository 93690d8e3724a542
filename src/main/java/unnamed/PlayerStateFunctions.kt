package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The player's state and its overlay, as the player page reads them: its small-screen mode and the paused ad over it. */
val PlayerViewModel.playerState: StateFlow<Boolean> get() = smallScreenMode
