package unnamed

import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.WritableDownloadIndex

// The download manager's collaborators and the values it passes around (DownloadManagerImpl).

/**
 * The download side's data (ProviderFactory3 case 38, bound as the download repository): the media3 download manager
 * with its index, the download DAO, the file manager, the network, the player event log and the dispatchers. The
 * manager reads the stored media rows, the download settings, the network monitor and the dispatchers from it.
 */
class DownloadManagerParams(
    val downloadManager: DownloadManager,
    val downloadIndex: WritableDownloadIndex,
    val downloadDao: HttpDataSourceImpl,
    val downloadFileManager: DeviceCapabilities,
    val networkStatus: NetworkStatus,
    val eventLogger: PlayerEventLogger,
    val dispatcherProvider: DispatcherProvider,
) {
    val mediaRepository: DownloadMediaRepository = DownloadMediaDao(downloadDao)
    val settingsRepository: DownloadSettings = DownloadSettings(downloadFileManager.context)

    /** The settings screen writes through its own DownloadSettings: follow the stored values so the manager sees them at once. */
    private val settingsListener = android.content.SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        when (key) {
            "key_key_use_only_wifi" -> settingsRepository.useOnlyWifi.value = prefs.getInt(key, 1) == 1
            "key_download_quality" -> settingsRepository.downloadQuality.value =
                if (prefs.getInt(key, 1) == 2) AlternateDownloadQuality else DefaultDownloadQuality
        }
    }.also { settingsRepository.preferences.registerOnSharedPreferenceChangeListener(it) }
    val networkMonitor: DownloadNetworkMonitor = object : DownloadNetworkMonitor {
        override fun isConnected(): Boolean = networkStatus.isConnected()

        override fun networkType(): NetworkType {
            val connectivity = downloadFileManager.context.getSystemService(android.net.ConnectivityManager::class.java)
                ?: return NetworkType.UNDEFINED
            val capabilities = connectivity.activeNetwork?.let { connectivity.getNetworkCapabilities(it) }
                ?: return NetworkType.NOCONNECTION
            return when {
                capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.WIFI
                capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
                else -> NetworkType.UNDEFINED
            }
        }
    }
    val dispatchers: TvingDispatchers = TvingDispatchers(dispatcherProvider.io, dispatcherProvider.main)
}
