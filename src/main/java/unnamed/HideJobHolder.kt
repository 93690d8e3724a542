package unnamed

import kotlinx.coroutines.CompletableDeferred

/** Holds the deferred that a waiting hide completes once it is released (SwitchLambda8 case 4). */
class HideJobHolder {
    var completion: CompletableDeferred<Unit>? = null
}
