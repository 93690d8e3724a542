package unnamed

import android.net.ConnectivityManager
import android.net.Network
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A default network callback. The web view model's (kind 5) reloads the page when the network
 * comes back after a loss.
 */
class ConnectivityCallback(private val owner: Any, private val kind: Int) : ConnectivityManager.NetworkCallback() {
    private val lost = AtomicBoolean(false)

    override fun onLost(network: Network) {
        lost.set(true)
    }

    override fun onAvailable(network: Network) {
        if (kind == 5 && lost.getAndSet(false)) {
            (owner as ProfileUpdater).reloadEvent.tryEmit(Unit)
        }
    }
}
