package unnamed

/**
 * The download quality that the first-download notice names: the quality set in the download
 * settings (standard unless the user chose high).
 */
class GetInitialDownloadQualityUseCase(private val downloadSettings: DownloadSettings) {
    fun execute(): Result<DownloadQuality> = runCatching { downloadSettings.downloadQuality.value }
}
