package unnamed

import com.braze.events.BrazeSdkAuthenticationErrorEvent
import kotlinx.coroutines.CoroutineScope

/**
 * The Braze SDK-auth failure handler (SwitchFunction1 case 19): the signed-in user's tokens, the
 * reporter its failures go to and the scope its retry runs in.
 */
interface BrazeAuthHandler {
    val userRepository: BrazeUserRepository
    val reporter: Any
    val scope: CoroutineScope

    /** Fetches a new SDK-auth signature for the user of [failure] and hands it to Braze. */
    suspend fun retry(failure: BrazeSdkAuthenticationErrorEvent)
}
