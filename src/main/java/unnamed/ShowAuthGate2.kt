/*
 * Auth gate event that carries one AuthGateAction.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction

data class ShowAuthGate2(val action: AuthGateAction) : AuthGateEvent
