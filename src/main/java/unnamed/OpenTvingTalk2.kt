package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/**
 * Carries the auth gate that governs opening this screen.
 */
data class OpenTvingTalk(val authGate: AuthGate) : AuthGateAction2
