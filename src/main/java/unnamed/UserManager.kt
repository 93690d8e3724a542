package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The signed-in user's auth gate, which the live detail applies to its player state. */
class UserManager {
    val authGate: StateFlow<AuthGate> = MutableStateFlow(AuthGate())
}
