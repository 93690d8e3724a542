package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The singleton component's dispatcher binding (59): the dispatchers of [DispatcherProvider], and
 * the one [dispatcher] that the ad player and the codec probes build their own scopes on.
 */
class DispatcherConfig : DispatcherProvider() {
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.Default
}
