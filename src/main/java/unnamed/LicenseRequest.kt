package unnamed

import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.exoplayer.offline.DownloadHelper

/** The fields a saved download's DRM license renewal sends (requestDownload): session, device security level and the stored token. */
class LicenseRequest {
    var sessionId: String? = null
    var securityLevel: String? = null
    var token: String? = null

    /** The set fields as request headers. */
    fun headers(): Map<String, String> = buildMap {
        sessionId?.let { put("sessionId", it) }
        securityLevel?.let { put("securityLevel", it) }
        token?.let { put("token", it) }
    }
}

/**
 * The download helper for [downloadInfo], prepared like [DownloadManagerImpl.prepareDownloadHelper]
 * but with [licenseRequest]'s fields sent as headers of its requests; null when preparation failed.
 */
suspend fun DownloadManagerImpl.prepareDownloadHelper2(
    downloadInfo: DownloadInfo2,
    videoResolution: Int,
    licenseRequest: LicenseRequest,
): DownloadHelper? {
    val headers = licenseRequest.headers()
    val factory = ResolvingDataSource.Factory(dataSourceFactory) { dataSpec -> dataSpec.withAdditionalHeaders(headers) }
    return prepareDownloadHelper(downloadInfo, videoResolution, factory)
}
