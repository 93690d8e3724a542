/*
 * Wraps one AuthGateAction; toString prints it under the ShowAuthGate label.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction

data class ShowAuthGateState(val action: AuthGateAction) {
    override fun toString(): String = "ShowAuthGate(action=$action)"
}
