package unnamed

import kotlinx.coroutines.flow.Flow

/** The player controls' state flows. */
class ControlStates(val visibility: Flow<Boolean>)
