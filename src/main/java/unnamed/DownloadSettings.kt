/*
 * Keeps the download preferences in a private SharedPreferences file and mirrors each one in a
 * MutableStateFlow that is loaded once at construction. Each setter writes the stored int first
 * and then updates its flow. Quality is stored as 1 or 2, and the Wi-Fi flag as 1 or 0.
 * maxItemCount is only read here and defaults to 100.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow

class DownloadSettings(context: Context) : DownloadSettingsRepository {
    val preferences: SharedPreferences =
        context.getSharedPreferences("pref_name_download_settings", Context.MODE_PRIVATE)

    /**
     * With nothing stored, the default of 1 turns Wi-Fi-only on; any stored value other than 1
     * reads as false.
     */
    val useOnlyWifi = MutableStateFlow(preferences.getInt("key_key_use_only_wifi", 1) == 1)
    /**
     * This is the same MutableStateFlow object as useOnlyWifi, not a separate copy.
     */
    val useOnlyWifiState  = useOnlyWifi

    // Stored as 1 for the default quality and 2 for the alternate one
    val downloadQuality = MutableStateFlow<DownloadQuality>(
        when (
            preferences.getInt(
                "key_download_quality",
                when (DefaultDownloadQuality as DownloadQuality) {
                    // The fallback is derived from DefaultDownloadQuality, so a missing key gives
                    // 1, which maps to the default quality.
                    DefaultDownloadQuality -> 1
                    AlternateDownloadQuality -> 2
                }
            )
        ) {
            // Any other stored number, including unknown ones, falls back to
            // DefaultDownloadQuality.
            2 -> AlternateDownloadQuality
            else -> DefaultDownloadQuality
        }
    )

    val downloadQualityState = downloadQuality

    val maxItemCount = MutableStateFlow(preferences.getInt("key_max_item_count", 100))

    override fun setDownloadQuality(quality: DownloadQuality) {
        preferences.edit {
            val value =
                when (quality) {
                    DefaultDownloadQuality -> 1
                    AlternateDownloadQuality -> 2
                }
            putInt("key_download_quality", value)
        }
        // The androidx edit call uses apply by default, so the flow can change before the disk
        // write finishes.
        downloadQuality.value = quality
    }

    override fun setUseOnlyWifi(enabled: Boolean) {
        preferences.edit {
            putInt("key_key_use_only_wifi", if (enabled) 1 else 0)
        }
        useOnlyWifi.value = enabled
    }
}
