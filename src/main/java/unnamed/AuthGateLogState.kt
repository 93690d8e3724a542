package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The auth-gate log data held for the episode on screen; null until one is set. */
class AuthGateLogState {
    val info = MutableStateFlow<AuthGateLogData?>(null)
}
