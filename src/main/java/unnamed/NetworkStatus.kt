/*
 * Reports connectivity by asking the system ConnectivityManager whether the active network has
 * internet capability.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkStatus(context: Context) : NetworkStateProvider {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    override fun isConnected(): Boolean {
        // A missing manager, no active network or no capabilities each yield false.
        val capabilities = connectivity?.activeNetwork?.let { connectivity.getNetworkCapabilities(it) } ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun isNetworkAvailable(): Boolean = isConnected()
}
