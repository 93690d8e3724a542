package unnamed

import android.media.MediaDrm
import androidx.media3.common.C
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.exoplayer.offline.DownloadHelper
import java.util.UUID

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

/** A new id for each license session. */
object DrmSessionIdProvider {
    fun provide(): String = UUID.randomUUID().toString()
}

/** The license session ids of the download manager's renewals. */
val DownloadManagerImpl.sessionIdProvider: DrmSessionIdProvider get() = DrmSessionIdProvider

/** The device's Widevine security level (L1, L3...), or null when the DRM cannot be opened. */
val DownloadManagerImpl.drmSecurityLevel: String?
    get() = runCatching {
        val drm = MediaDrm(C.WIDEVINE_UUID)
        try {
            drm.getPropertyString("securityLevel")
        } finally {
            drm.close()
        }
    }.getOrNull()

/** The token stored in a download request's data: its text, or null when nothing is stored. */
fun ComposeWidgets.parseVersionedToken(payload: ByteArray): String? =
    if (payload.isEmpty()) null else String(payload, Charsets.UTF_8)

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
