package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The user's adult verification: [enabled] is true once verified. */
class AdultState(val enabled: StateFlow<Boolean>)
