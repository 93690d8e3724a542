package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.google.gson.Gson
import com.ralromex.logger.TvingLog

/**
 * The download-complete log of DownloadManagerImpl.sendDownloadCompleteLog: what the log tells the server about the app,
 * the device, the signed-in account and the network, and the send (POST /v3/downloadlog of [ApiService]).
 */
class AnalyticsCollector(
    private val context: Context,
    val accountRepository: AccountRepository,
    private val apiService: ApiService,
) {
    private val device = DeviceInfo(context)
    val appInfo = AppDetails(device)
    val deviceInfo = DeviceDetails(context, device)

    /** The current network's kind, as ConnectivityManager reports it. */
    fun networkType(): NetworkType {
        val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return NetworkType.UNDEFINED
        val capabilities = connectivity.activeNetwork?.let { connectivity.getNetworkCapabilities(it) } ?: return NetworkType.NOCONNECTION
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
            else -> NetworkType.UNDEFINED
        }
    }

    /** Posts [log] as JSON; a failed send is logged and dropped. */
    suspend fun send(log: DownloadCompleteLog) {
        runCatching { apiService.postDownloadLog(Gson().toJsonTree(log).asJsonObject) }
            .onFailure { TvingLog.e(TAG, "download complete log not sent: $it") }
    }

    class AppDetails(private val device: DeviceInfo) {
        val version: String get() = device.getVersionName()
        fun os(): String = "Android"
        fun osVersion(): String = Build.VERSION.RELEASE ?: ""
    }

    class DeviceDetails(private val context: Context, device: DeviceInfo) {
        val id: String = device.getDeviceId()
        fun isLargeScreen(): Boolean = deviceTypeOf(context) == TabletDeviceType
    }

    companion object {
        private const val TAG = "AnalyticsCollector"

        /** The network's name in the log: wifi, mobile, or none. */
        @JvmStatic
        fun toNetworkName(type: NetworkType): String = when (type) {
            NetworkType.WIFI -> "wifi"
            NetworkType.MOBILE -> "mobile"
            else -> "none"
        }
    }
}
