package unnamed

import kotlinx.coroutines.flow.Flow

/** The login session's state now and after each change. */
interface LoginSessionSource {
    val changes: Flow<LoginSessionState>
}
