/*
 * Holds the metadata for one downloadable video item: its identifiers and names, grade codes,
 * size, expiry time, download URL, image URLs, billing fields and optional DRM, watermark,
 * thumbnail and rating settings. As a data class, its equals, hashCode and copy use every
 * constructor property. Its toString is written out by hand and lists every property in
 * declaration order.
 */
package unnamed

/**
 * All properties are val, so changing a field means calling copy. Defaulted parameters such as
 * videoQuality, lastViewTime, episodeSort, isDownloadable and thumbnailOptions can be left out by
 * callers. The local image URLs default to an empty string rather than null, even though their
 * type is nullable. isDrm and isUhd4k are String values, not Boolean. subtitleInfo is a List<Any>,
 * so its elements are not type-checked.
 */
data class DownloadInfo2(
    val mediaCode: String,
    val videoQuality: Int = 0,
    val vodType: ChannelFactory,
    val contentName: String,
    val frequency: Int,
    val lastViewTime: Long = 0L,
    val duration: Long,
    val contentGradeCode: String,
    val programGradeCode: String,
    val programCode: String?,
    val programName: String?,
    val channelCode: String?,
    val channelName: String?,
    val categoryCode: String?,
    val categoryName: String?,
    val episodeSort: Int = 0,
    val contentType: String = "",
    val audioCode: String?,
    val qualityCode: String?,
    val broadcastDate: String?,
    val isDrm: String = "",
    val isUhd4k: String = "",
    val expiresOn: Long,
    val totalSize: Long,
    val maxResolution: Int,
    val downloadUrl: String,
    val hasMultiAudios: Boolean,
    val programImageUrl: String?,
    val contentImageUrl: String?,
    val localProgramImageUrl: String? = "",
    val localContentImageUrl: String? = "",
    val prodId: String,
    val authType: String,
    val chargeType: String,
    val periodType: String = "",
    val isDownloadable: Boolean = false,
    val isMigrated: Boolean,
    val drmOptions: DrmOptions?,
    val watermarkOptions: WatermarkOptions?,
    val thumbnailOptions: PreviewThumbnailOptions? = null,
    val subtitleInfo: List<Any>,
    val ratingInfo: RatingInfo?
) {
    // The text form is labelled "DownloadInfo".
    override fun toString(): String =
        "DownloadInfo(mediaCode=$mediaCode, videoQuality=$videoQuality, vodType=$vodType, " +
            "contentName=$contentName, frequency=$frequency, lastViewTime=$lastViewTime, duration=$duration, " +
            "contentGradeCode=$contentGradeCode, programGradeCode=$programGradeCode, programCode=$programCode, " +
            "programName=$programName, channelCode=$channelCode, channelName=$channelName, " +
            "categoryCode=$categoryCode, categoryName=$categoryName, episodeSort=$episodeSort, " +
            "contentType=$contentType, audioCode=$audioCode, qualityCode=$qualityCode, " +
            "broadcastDate=$broadcastDate, isDrm=$isDrm, isUhd4k=$isUhd4k, expiresOn=$expiresOn, " +
            "totalSize=$totalSize, maxResolution=$maxResolution, downloadUrl=$downloadUrl, " +
            "hasMultiAudios=$hasMultiAudios, programImageUrl=$programImageUrl, contentImageUrl=$contentImageUrl, " +
            "localProgramImageUrl=$localProgramImageUrl, localContentImageUrl=$localContentImageUrl, " +
            "prodId=$prodId, authType=$authType, chargeType=$chargeType, periodType=$periodType, " +
            "isDownloadable=$isDownloadable, isMigrated=$isMigrated, drmOptions=$drmOptions, " +
            "watermarkOptions=$watermarkOptions, thumbnailOptions=$thumbnailOptions, " +
            "subtitleInfo=$subtitleInfo, ratingInfo=$ratingInfo)"
}
