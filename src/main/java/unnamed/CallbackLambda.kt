/*
 * Acts as a one-argument callback that casts its argument to the receiver that type picks and
 * hands it target. Types 0 and any unknown value go to onSessionError, and types 2 and 3 go to
 * onSessionChanged.
 */
package unnamed

import kotlin.coroutines.resume

// type selects which receiver is handed the target
class CallbackLambda(val target: SessionError, val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> (value as SessionListener).onSessionError(target)
            // The holder's continuation gets cancelWith(target) first and is then resumed with
            // -1L.
            1 -> (value as ContinuationHolder).continuation.run {
                cancelWith(target)
                resume(-1L)
            }
            2 -> (value as SessionObserver).onSessionChanged(target)
            3 -> (value as SessionObserver).onSessionChanged(target)
            else -> (value as SessionListener).onSessionError(target)
        }
    }
}
