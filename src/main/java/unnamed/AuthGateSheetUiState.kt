/*
 * Sheet state holding one gate, which defaults to a fresh AuthGate.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

data class AuthGateSheetUiState(val authGate: AuthGate = AuthGate())
