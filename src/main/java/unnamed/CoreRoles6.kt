package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction

/** A pending auth gate's host: dismissing it, running an action, and the action it offers now. */
interface AuthGateDelegate {
    fun onDismiss()
    fun onAction(action: AuthGateAction)
    fun currentAction(): AuthGateAction
}

/** A handle that cancels the work it was returned for. */
fun interface CancelHandle {
    fun cancel()
}

/** Told once when the work it listens to completes. */
fun interface CompletionListener {
    fun onComplete()
}

/** A function of two values. */
fun interface BiValueFunction {
    fun apply(a: Any?, b: Any?): Any?
}

/** Looks a value up by its key (null when absent). */
fun interface KeyLookup {
    fun lookup(s: String): Any?
}
