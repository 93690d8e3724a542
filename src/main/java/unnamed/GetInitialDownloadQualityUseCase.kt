package unnamed

import com.ralromex.logger.TvingLog

/**
 * The download quality that the first-download notice names: the quality set in the download
 * settings, given only on the first download start (the PREF_FIRST_DOWNLOAD_START flag, which it
 * then clears); later calls give null. A failed read counts as the first download; a failed write
 * is only logged.
 */
class GetInitialDownloadQualityUseCase(
    private val preferences: PreferenceStore,
    private val downloadSettings: DownloadSettings,
) {
    fun execute(): Result<DownloadQuality?> = runCatching {
        val first = runCatching { preferences.getBoolean("PREF_FIRST_DOWNLOAD_START", true) }
            .onFailure { TvingLog.e(it.message) }
            .getOrDefault(true)
        if (!first) return@runCatching null
        runCatching { preferences.put("PREF_FIRST_DOWNLOAD_START", false) }.onFailure { TvingLog.e(it.message) }
        downloadSettings.downloadQuality.value
    }
}
