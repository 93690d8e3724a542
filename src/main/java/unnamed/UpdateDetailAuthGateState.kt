/*
 * Carries one AuthGate as an UpdateDetailState, printed under the UpdateDetailAuthGate label.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

data class UpdateDetailAuthGateState(
    val authGate: AuthGate,
) : UpdateDetailState {
    override fun toString(): String = "UpdateDetailAuthGate(authGate=$authGate)"
}
