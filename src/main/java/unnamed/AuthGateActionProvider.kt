package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction

/** Gives the auth gate action that applies to the screen's current state. */
interface AuthGateActionProvider {
    fun getAuthGateAction(): AuthGateAction
}
