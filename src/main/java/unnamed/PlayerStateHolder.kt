package unnamed

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/** What the players on screen report of their state, for the cast manager and the player screens. */
@Singleton
class PlayerStateHolder @Inject constructor() {
    val vodPlaying = MutableStateFlow(false)
    val livePlaying = MutableStateFlow(false)
    val speed = MutableStateFlow(1f)
}
