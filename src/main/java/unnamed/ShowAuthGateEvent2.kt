/*
 * Auth-gate event carrying an AuthGateAction, printed as ShowAuthGate.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction

data class ShowAuthGateEvent2(
    val action : AuthGateAction
) : EmptyMarker4 {
    override fun toString(): String = "ShowAuthGate(action=$action)"
}
