/*
 * Flow action wrapping a single AuthGateAction.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction

data class ShowAuthGate3(val action: AuthGateAction) : TvingFlowAction
