package unnamed

import androidx.compose.runtime.mutableStateOf

/**
 * What decides whether a preview plays (WebActionHandler kind 20): its screen is active, it is not
 * blocked, and no dialog covers it.
 */
class PlaybackConditions(
    val isActive: StateValue = mutableStateOf(false),
    val isBlocked: StateValue = mutableStateOf(false),
    val isDialogShown: StateValue = mutableStateOf(false),
)
