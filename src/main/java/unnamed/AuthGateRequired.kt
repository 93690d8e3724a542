/*
 * Wraps one AuthGateAction in a value of type AuthGateAction3.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction

data class AuthGateRequired(val action: AuthGateAction) : AuthGateAction3
