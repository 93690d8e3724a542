/*
 * Refreshes the stored download record for one media item, and adds two forwarding calls for
 * similar-program lookups. requestDownload refuses to run unless the manager is idle and the
 * network is connected. It fetches fresh download info and writes the new auth, charge and product
 * fields back to the stored media. For DRM content it first renews using a token taken from the
 * earlier download request. It then emits a metadata-changed event and returns the id it was
 * given.
 */
package unnamed

import com.ralromex.core.data.remote.source.service.ContentDetailApiService
import com.ralromex.player.core.domain.model.download.DownloadError

/**
 * 저장된 미디어의 다운로드 정보를 갱신합니다.
 * @return 미디어 ID
 */
suspend fun DownloadManagerImpl.requestDownload(
    context: String
): String {
    if (!isIdle()) throw DownloadError.UnknownError
    if (!networkMonitor.isConnected()) throw DownloadError.NetworkNotConnected
    // An id with no stored media for this user is returned as is, with no update and no event.
    val media = mediaRepository.findMedia(userId, context) ?: return context
    // Fresh info is fetched, but the URL stays the one already stored on the media, or empty if it
    // has none.
    val req2 = checkDownloadInfo(context).copy(downloadUrl = media.contentUrl.orEmpty())
    val downloadResolution = media.downloadResolution
    if (req2.drmOptions == null) {
        media.apply {
            authType = req2.authType
            chargeType = req2.chargeType
            prodId = req2.prodId
            updatedAt = System.currentTimeMillis()
            expiresOn = req2.expiresOn
        }
        mediaRepository.update(media)
    } else {
        val prevRequest = downloadManager.downloadIndex.getDownload(media.downloadId)
        // With no earlier download in the index, an empty payload is handed to the token parser.
        val encryptedPayload = prevRequest?.request?.data ?: ByteArray(0)
        val licenseReq = LicenseRequest().apply {
            sessionId = sessionIdProvider.provide()
            securityLevel = drmSecurityLevel
            token = ComposeWidgets.parseVersionedToken(encryptedPayload)
        }
        val holder = prepareDownloadHelper2(req2, downloadResolution, licenseReq)
        // release runs on the main dispatcher even if prepareRenew throws, so the helper is
        // released either way.
        if (holder != null) {
            try {
                prepareRenew(holder, req2, media.downloadResolution)
            } finally {
                kotlinx.coroutines.withContext(dispatchers.main) { holder.release() }
            }
        }
        // The DRM fields come from the converted request, while expiresOn is taken from the
        // request directly.
        val converted = req2.toDownloadMedia(media.userNo, media.downloadId)
        media.apply {
            drmType = converted.drmType
            drmLicenseUrl = converted.drmLicenseUrl
            drmHeaderKey = converted.drmHeaderKey
            drmHeaderValue = converted.drmHeaderValue
            authType = converted.authType
            chargeType = converted.chargeType
            prodId = converted.prodId
            updatedAt = System.currentTimeMillis()
            expiresOn = req2.expiresOn
        }
        mediaRepository.update(media)
    }
    emitEvent(DownloadMetadataChanged(media.mediaCode, media.programCode, media.mediaId))
    return context
}
/**
 * Forwards to the similar-movies call; second must be a ContentDetailApiService or the cast
 * throws.
 */
suspend fun ContentRepositoryImpl.fetchSimilarProgram(programCode: String, param: Int, param2: String, cache: String, pm: String): Any? {
    return (second as ContentDetailApiService).fetchSimilarMovies(programCode, param, param2, cache, pm)
}
suspend fun RecommendSource.fetchSimilarProgram(programCode: String, param: Int, param2: String, cache: String, pm: String): Any? {
    return service.fetchRecommendSimilarProgram(programCode, param, param2, cache, pm)
}
