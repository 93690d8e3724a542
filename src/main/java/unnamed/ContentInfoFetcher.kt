/*
 * Loads the detail information for one piece of content from the remote data source and turns its
 * nullable response into a fully defaulted ContentInfo. Every request sends locale, network,
 * carrier, reboot-mode and access-key values, read from authInfo at the time of the call.
 * fetchContentInfo throws ContentBlockedException for blocked content and returns null when the
 * response has no content. getContentInfo wraps it in runCatching, so the thrown exception, or the
 * NoSuchElementException it raises for null, reaches the caller as a failed Result rather than
 * propagating.
 */
package unnamed

import com.ralromex.core.data.remote.source.contentInfo.ContentInfoRemoteDataSource
import com.ralromex.logger.TvingLog
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Null and "" both become "" and any other value passes through unchanged.
 */
private fun String?.orEmpty() = this.takeIf { !it.isNullOrEmpty() } ?: ""

/**
 * Null and "" both become "N", so a missing flag reads as "N" while "Y" stays "Y".
 */
private fun String?.orNo() = this.takeIf { !it.isNullOrEmpty() } ?: "N"

class ContentInfoFetcher(
    private val contentInfoDataSource: ContentInfoRemoteDataSource,
    private val authInfo: StoreHolder,
    private val config: ImageUrlBuilder
) : EpisodeRepository {

    /** The content information of [code] for its detail screen; content the API does not hold is a failure. */
    override suspend fun getContentInfo(code: String): Result<ContentInfo> =
        runCatching { fetchContentInfo(code) ?: throw NoSuchElementException("no content info of $code") }

    /**
     * The blocked check runs before the null-content check, so a null content with result code
     * "090" throws instead of returning null.
     */
    suspend fun fetchContentInfo(
        contentId: String,
    ): ContentInfo? {
        // The auth values are read again on every call, so a change in the store shows up in the
        // next request.
        val localeTaq = authInfo.languageCode()
        val apiVersion = authInfo.networkCode()
        val sysVer = authInfo.carrierCode()
        val accessLevel = authInfo.rebootModeValue()
        val deviceKey = authInfo.getAccessKey()
        // The third argument is a fixed literal that is sent unchanged with every request.
        val response = contentInfoDataSource.getContentInfo(
            contentId, localeTaq, "CSOD0200", apiVersion, sysVer, accessLevel, deviceKey
        )
        // Blocking applies only when contentInfo is null, so a "090" response that still carries
        // content is mapped normally.
        if (response.contentInfo == null && response.result?.code == "090") {
            throw ContentBlockedException(response.result?.message)
        }

        // These flags come from the result block, not from the content, and feed isPrerelease and
        // isPreview.
        val isPreviewContent = response.result?.contentType == "PRERELEASE"
        val isPreviewAuth = response.result?.authType == "PRE"

        // The auth gate map is sorted by key to give a stable log order, and it is logged even
        // when the content turns out to be null.
        TvingLog.d("content/info api response authgate = ${response.authGate?.toMap()?.toSortedMap()}")
        // A missing contentInfo yields null, which getContentInfo turns into a
        // NoSuchElementException failure.
        val content = response.contentInfo ?: return null
        // Inside run, bare names such as saleStatus and code refer to the content's fields while
        // response stays reachable. isSaleFinished therefore tests the raw nullable saleStatus: a
        // null value maps to PlayLimit.UNLIMITED but gives isSaleFinished false. ctaText and
        // ctaSubText are null when the result code is in excludedCodes, for example "000".
        return content.run {
            // Missing strings default to "", numbers to 0, and several Yn flags to "N". seasonNo
            // defaults to "0". saleStatus maps null or -1 to UNLIMITED and -999 to HIDDEN, and any
            // other value such as 3 to Count(3). Each image entry is read as a map, and its "path"
            // is appended to the image host.
            ContentInfo(
                isPrerelease = isPreviewContent,
                isPreview = isPreviewAuth,
                actor = actor.orEmpty(),
                isDownloadableContents = downloadableContentsYn.equals(
                    "Y",
                    ignoreCase = true
                ),
                audioType = audioType.orEmpty(),
                billingPackageTag = billingPackageTag.orEmpty(),
                broadDate = broadDate.orEmpty(),
                broadEndDate = broadEndDate.orEmpty(),
                broadHour = broadHour.orEmpty(),
                broadMinute = broadMinute.orEmpty(),
                broadState = broadState.orEmpty(),
                broadWeek = broadWeek.orEmpty(),
                categoryCode = categoryCode.orEmpty(),
                categoryName = categoryName.orEmpty(),
                channel = channel.orEmpty(),
                channelCode = channelCode.orEmpty(),
                cineSameYn = cineSameYn.orEmpty(),
                code = code.orEmpty(),
                director = director.orEmpty(),
                drmYn = drmYn.orEmpty(),
                dubVerYn = dubVerYn.orEmpty(),
                duration = duration ?: 0,
                endingCreditSec = endingCreditSec ?: 0,
                episodeBroadDate = episodeBroadDate.orEmpty(),
                episodeGradeCode = episodeGradeCode.orEmpty(),
                episodeSort = episodeSort ?: 0,
                episodeSynopsis = episodeSynopsis.orEmpty(),
                episodeTitle = episodeTitle.orEmpty(),
                eventYn = eventYn.orEmpty(),
                fanYn = fanYn.orEmpty(),
                firstOpenYn = firstOpenYn.orEmpty(),
                isFree = freeYn.equals("Y", ignoreCase = true),
                frequency = frequency ?: 0,
                genreCode = genreCode.orEmpty(),
                genreName = genreName.orEmpty(),
                gradeCode = gradeCode.orEmpty(),
                hdrType = hdrType.orEmpty(),
                image = episodeImage.orEmpty().mapTo(ArrayList<String>()) { "https://image.media.example" + (it as Map<*, *>)["path"] },
                insertDate = insertDate ?: 0L,
                keywords = keywords.orEmpty(),
                koCcYn = koCcYn.orNo(),
                lastViewTime = lastViewTime ?: 0,
                openText = openText.orEmpty(),
                fanTalkUrl = fanTalkUrl.orEmpty(),
                paramountYn = paramountYn.orNo(),
            isPreviewDisplay = previewDisplayYn?.equals("Y", ignoreCase = true) ?: false,
            productYear = productYear?.toString().orEmpty(),
            programCode = programCode.orEmpty(),
            quickUpYn = quickUpYn.orNo(),
            releaseDate = try {
                // The release date is parsed as a yyyyMMdd number and reformatted to its year, for
                // example 20240315 becomes "2024". Any exception from parsing gives "".
                SimpleDateFormat(
                    "yyyyMMdd", Locale.KOREA
                ).let { format ->
                    val date = format.parse((releaseDate?.toLong() ?: 0L).toString())
                    // Only the year part of the parsed date is kept.
                    SimpleDateFormat("yyyy", Locale.KOREA).format(date!!)
                }
            } catch (e: Exception) {
                ""
            },
            saleStatus = when (val limit = saleStatus ?: -1L) {
                -1L -> PlayLimit.UNLIMITED
                -999L -> PlayLimit.HIDDEN
                else -> PlayLimit.Count(limit.toInt())
            },
            seasonCode = seasonCode.orEmpty(),
            seasonNo = seasonNo.takeIf { !it.isNullOrEmpty() } ?: "0",
            subtitleVerYn = subtitleVerYn.orNo(),
            synopsis = synopsis.orEmpty(),
            title = title.orEmpty(),
            tvingExclusiveYn = tvingExclusiveYn.orNo(),
            tvingOriginalYn = tvingOriginalYn.orNo(),
            uhd4kYn = uhd4kYn.orNo(),
            vodType = vodType.orEmpty(),
            isApple = appleYn?.equals("Y", ignoreCase = true) ?: false,
            isAvailableMembership = response.bill?.info?.code == "1",
            authGate = response.authGate?.toAuthGate(),
            ctaText = response.result?.takeIf { it.code !in excludedCodes }?.ctaText,
            isSaleFinished = "single".equals(billingPackageTag, ignoreCase = true) && saleStatus == -1L,
            resultCode = response.result?.code,
            resultMessage = response.result?.message,
            thumbsDownYn = thumbsDownYn.orEmpty(),
            thumbsUpYn = thumbsUpYn.orEmpty(),
            twoThumbsUpYn = twoThumbsUpYn.orEmpty(),
            ctaSubText = response.result?.takeIf { it.code !in excludedCodes }?.subMessage as? String,
            isPaid = response.bill?.paid.equals("Y", ignoreCase = true),
            mobileYn = mobileYn,
            wifiYn = wifiYn,
            hasNotice = noticeYn.equals("Y", ignoreCase = true),
        )
        }
    }

    /**
     * Both the ctaText and ctaSubText mappings test against this set, so a listed code clears
     * both.
     */
    companion object {
            // Result codes for which no CTA text is taken from the result
           val excludedCodes = setOf("000", "011", "012", "060")
    }
}
