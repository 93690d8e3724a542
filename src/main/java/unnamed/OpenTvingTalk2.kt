/*
 * An AuthGateAction2 case whose only data is one AuthGate value.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

data class OpenTvingTalk2(val authGate: AuthGate) : AuthGateAction2
