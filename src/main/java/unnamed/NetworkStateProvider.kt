package unnamed

import android.net.ConnectivityManager

// Whether the device has a usable connection, read from ConnectivityManager.

interface NetworkStateProvider {
    fun isConnected(): Boolean
    fun isNetworkAvailable(): Boolean
}
