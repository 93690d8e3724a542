/*
 * Setter contract for the download quality and the Wi-Fi-only download switch.
 */
package unnamed

interface DownloadSettingsRepository {
    fun setDownloadQuality(quality: DownloadQuality)

    fun setUseOnlyWifi(enabled: Boolean)
}
