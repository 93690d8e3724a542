package unnamed

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The device's advertising id and its limit-ad-tracking choice, as the ad requests send them: [settings]
 * holds the id ("" until it is read or when Google Play services can't give one) and [enabled] whether
 * the user limited ad tracking. [initialize] reads them off the main thread.
 */
class AdTrackingClient(private val context: Context) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val adId = MutableStateFlow("")
    private val limitAdTracking = MutableStateFlow(false)
    val settings: StateFlow<String> = adId
    val enabled: StateFlow<Boolean> = limitAdTracking

    fun initialize() {
        scope.launch {
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                adId.value = info.id ?: ""
                limitAdTracking.value = info.isLimitAdTrackingEnabled
            } catch (e: Exception) {
                TvingLog.w("AdTrackingClient", "advertising id not available: $e", 3)
            }
        }
    }
}
