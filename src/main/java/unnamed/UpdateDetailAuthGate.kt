/*
 * Notification carrying an updated AuthGate for the detail screen.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

data class UpdateDetailAuthGate(
    val authGate: AuthGate
) : Notification2
