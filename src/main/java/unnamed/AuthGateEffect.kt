/*
 * Wraps one AuthGate as a data value with generated equality.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

data class AuthGateEffect(val authGate: AuthGate)
