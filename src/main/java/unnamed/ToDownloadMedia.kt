/*
 * Builds one download row from the download info, plus the user number and download id passed in.
 * The creation time is stamped from the current clock.
 */
package unnamed

/** The stored row of a media about to be downloaded, from its download info; timestamps and state are set by the manager. */
fun DownloadInfo2.toDownloadMedia(userNo: Long, downloadId: String): DownloadMedia = DownloadMedia().also {
    it.userNo = userNo
    it.mediaCode = mediaCode
    it.downloadId = downloadId
    it.mediaType = contentType
    it.contentName = contentName
    it.sequence = frequency
    it.duration = duration
    it.contentGradeCode = contentGradeCode
    it.programGradeCode = programGradeCode
    // From here on, nullable texts become empty, while the other fields are copied as they are.
    it.programCode = programCode.orEmpty()
    it.programName = programName.orEmpty()
    it.channelCode = channelCode.orEmpty()
    it.channelName = channelName.orEmpty()
    it.categoryCode = categoryCode.orEmpty()
    it.categoryName = categoryName.orEmpty()
    it.audioCode = audioCode.orEmpty()
    it.qualityCode = qualityCode.orEmpty()
    it.broadcastDate = broadcastDate.orEmpty()
    it.totalSize = totalSize
    it.contentUrl = downloadUrl
    it.hasMultiAudios = hasMultiAudios
    it.contentPosterImage = contentImageUrl.orEmpty()
    it.programPosterImage = programImageUrl.orEmpty()
    // Each DRM field is empty when there are no DRM options or when that one option is missing.
    it.drmLicenseUrl = (drmOptions?.licenseUrl).orEmpty()
    it.drmHeaderKey = (drmOptions?.headerKey).orEmpty()
    it.drmHeaderValue = (drmOptions?.headerValue).orEmpty()
    it.prodId = prodId
    it.authType = authType
    it.chargeType = chargeType
    it.expiresOn = expiresOn
    it.isMigrated = isMigrated
    // The creation time is wall-clock milliseconds at the moment of this call.
    it.createdAt = System.currentTimeMillis()
}
