package unnamed

import kotlinx.coroutines.flow.StateFlow

/** Whether the detail screens' event features are on. */
class ReactionEventSettings(val isEnabled: StateFlow<Boolean>)
