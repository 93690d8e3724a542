/*
 * Builds stream info for a content id. Ids starting with "P" are first resolved through the
 * program API. The quality level chooses the stream type for the stream request. A non-success
 * result code throws. Otherwise the playback URL and a cached license entry are combined by
 * toStreamInfo.
 */
package unnamed

import java.util.Locale

internal suspend fun MediaInfoRepository.streamRequest(contentId: String, isAdult: Boolean): Any {
    val appContext = context
    val downloadSource = httpDataSource
    // The prefix check is case-sensitive, so "p123" is used unchanged.
    val resolvedContentId = if (contentId.startsWith("P", false)) {
        onProgramRequest(contentId)
        resolveContentId(contentId, contentApi.getProgram(contentId))
    } else contentId
    val requestId = generateRequestId()
    val download = downloadSource.findDownload(appContext.currentProfile().id, contentId)
    val qualityFromSettings = downloadSettings.quality.value.height
    val qualityFromDownload = download?.resolution ?: 0
    // A downloaded copy's resolution wins over the settings height. For example, a 720 download
    // requests stream40 even when the settings height is 1080, and 1080 or more requests stream50.
    val qualityLevel = if (qualityFromDownload > 0) qualityFromDownload else qualityFromSettings
    val download2 = downloadSource.findDownload(appContext.currentProfile().id, contentId)
    val isDownload = if (download2?.isDownloaded == true) "Y" else "N"
    val isAdultCode = if (isAdult) "Y" else "N"
    val info = mediaDownloadService.requestStream(
        resolvedContentId,
        requestId,
        (if (qualityLevel >= 1080) "stream50" else "stream40"),
        isDownload,
        isAdultCode
    )

    // Any result code other than "000" throws, with an empty message when the API gives none.
    if (info.result().code() != "000") {
        throw createException(info.result().code(), info.result().message() ?: "")
    }

    val preDownloadInfo = extractContent(info)
    val drmFlag = info.body().drmFlag()?.uppercase(Locale.ROOT)
    // A DRM flag of "Y", in any letter case, selects the secure URL.
    val url = if ("Y" == drmFlag) preDownloadInfo.stream().secure()?.url() else preDownloadInfo.stream().url()
    val cacheKey = LicenseCache.buildKey(url ?: "", resolvedContentId, requestId)
    val entry = licenseCache.store.get(LicenseEntry::class.java, cacheKey)
    return toStreamInfo(
        info,
        resolvedContentId,
        download2?.isDownloaded == true,
        LicenseCache.decode(entry?.token()),
        toCustomData(entry?.keyId(), entry?.customData())
    )
}
