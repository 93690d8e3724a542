/*
 * Modal event that carries an AuthGateAction, with a toString that prints it as ShowAuthGate.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction

data class ShowAuthGateEvent3(
    val action: AuthGateAction,
) :
    ModalEvent {
    override fun toString(): String = "ShowAuthGate(action=$action)"
}
