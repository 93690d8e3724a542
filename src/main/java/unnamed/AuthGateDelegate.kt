package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction

/** A pending auth gate's host: dismissing it, running an action, and the action it offers now. */
interface AuthGateDelegate {
    fun onDismiss()
    fun onAction(action: AuthGateAction)
    fun currentAction(): AuthGateAction
}
