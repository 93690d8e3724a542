package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction

/**
 * Requests that the auth gate be shown for [action].
 */
data class ShowAuthGate(val action: AuthGateAction) : ActionEvent
