package unnamed

import kotlinx.coroutines.flow.Flow

// What DisplayState (the player overlay's view model) is built from and launches.

/** The overlay's data: the profile and the player status it combines with the menu, and the reaction update. */
interface DisplayRepository : ReactionRepository {
    val profileFlow: Flow<Boolean>
    val statusFlow: Flow<Boolean>
}
