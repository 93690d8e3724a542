package unnamed

import kotlinx.coroutines.Job

/** Holds the pending auto-hide job; clearing it cancels the hide (SwitchLambda8 case 4). */
class HideControllerState {
    var hideJob: Job? = null
}
