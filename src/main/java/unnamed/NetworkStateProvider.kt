// Whether the device has a usable connection, read from ConnectivityManager.
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

interface NetworkStateProvider {
    fun isConnected(): Boolean
    fun isNetworkAvailable(): Boolean
}

class NetworkStatus(context: Context) : NetworkStateProvider {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    override fun isConnected(): Boolean {
        val capabilities = connectivity?.activeNetwork?.let { connectivity.getNetworkCapabilities(it) } ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun isNetworkAvailable(): Boolean = isConnected()
}
