/*
 * Holds auth-gate screen state as coroutine flows: the gate model, an event stream, a private
 * verifying flag that markVerifying and clearVerifying switch, verify events, and a table-top flag
 * that onTableTopClosed resets to false.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AuthGateController(
    private val stateHandle: AnalyticsEventCollector,
) : BaseViewModel() {

    val authGateState = MutableStateFlow(AuthGate())
    val eventChannel = MutableSharedFlow<AuthGateEvent>()

    private val verifyingState = MutableStateFlow(false)
    val verifyEvents = MutableSharedFlow<Unit>()

    fun markVerifying() {
        verifyingState.update { true }
    }

    fun clearVerifying() {
        verifyingState.update { false }
    }

    /** Whether the table-top (folded) controller shows; the fragment closes it. */
    val tableTopState = MutableStateFlow(false)

    fun onTableTopClosed() = tableTopState.update { false }
}
