/*
 * A screen event carrying one AuthGate, compared by value.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

data class AuthGateChangedEvent(val authGate: AuthGate) : ScreenEvent
