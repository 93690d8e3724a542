package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction

/** Takes the action that the user picked on an auth gate (log in, subscribe…) and carries it out. */
interface AuthGateActionSubmitter {
    fun submitAction(input: AuthGateAction)
}

/** Gives the auth gate action that applies to the screen's current state. */
interface AuthGateActionProvider {
    fun getAuthGateAction(): AuthGateAction
}
