package unnamed

import kotlinx.coroutines.flow.Flow

/** The player's state flows as the player screen reads them. */
class PlayerStates(
    val playback: Flow<Boolean>,
    val buffering: Flow<Boolean>,
    val loading: Flow<Boolean>,
    val quality: Flow<Any?>,
    val position: Flow<Long>,
)
