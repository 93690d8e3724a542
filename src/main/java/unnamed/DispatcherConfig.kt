package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher that the player and ad classes build their own scopes on (the singleton
 * component's binding 59; CodecInfoProvider and the ad player read [dispatcher]).
 */
class DispatcherConfig {
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.Default
}
