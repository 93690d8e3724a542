package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction

/** Takes the action that the user picked on an auth gate (log in, subscribe…) and carries it out. */
interface AuthGateActionSubmitter {
    fun submitAction(input: AuthGateAction)
}
