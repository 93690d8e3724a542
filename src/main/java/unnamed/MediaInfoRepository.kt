package unnamed



import unnamed.StreamType.LiveType
import unnamed.StreamType.LiveRestrictedType
import unnamed.StreamType.LiveTimeShiftType
import unnamed.StreamType.LiveTimeShiftFastChannelType
import unnamed.StreamType.LiveFastChannelType
import unnamed.StreamType.LivePreviewType
import unnamed.StreamType.MoviePreviewType
import unnamed.StreamType.PreviewType
import unnamed.StreamType.PrereleaseType
import unnamed.StreamType.FreeType
import unnamed.StreamType.MovieType
import unnamed.StreamType.ShortClipType
import unnamed.StreamType.ClipType
import unnamed.StreamType.VodType
import unnamed.StreamType.ExternalType
import unnamed.StreamType.ShortDramaType
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.util.Base64

import com.ralromex.logger.TvingLog
import com.ralromex.player.core.data.dto.BandItemResponse
import com.ralromex.player.core.data.dto.MediaInfoResponse
import com.ralromex.player.core.domain.model.download.DownloadError.ApiError
import com.ralromex.player.core.domain.model.download.DownloadError.CannotDownloadWithChangedMembership
import com.ralromex.player.core.domain.model.download.DownloadError.ContentNotInService
import com.ralromex.player.core.domain.model.download.DownloadError.DownloadInfoNotAvailable
import com.ralromex.player.core.domain.model.download.DownloadError.DownloadLimitExceeded
import com.ralromex.player.core.domain.model.download.DownloadError.DownloadNotAvailableContent
import com.ralromex.player.core.domain.model.download.DownloadError.DownloadResumeNotAvailable
import com.ralromex.player.core.domain.model.download.DownloadError.DownloadStartNotAvailable
import com.ralromex.player.core.domain.model.download.DownloadError.HighQualityNotAvailable
import com.ralromex.player.core.domain.model.download.DownloadError.MembershipRequired
import com.ralromex.player.core.domain.model.download.DownloadError.MembershipUpgradeRequired
import com.ralromex.player.core.domain.model.download.DownloadError.NotAllowedToChildren
import com.ralromex.player.core.domain.model.download.DownloadError.NotInServiceRegion
import com.ralromex.player.core.domain.model.download.DownloadError.NotLoggedIn
import com.ralromex.player.core.domain.model.download.DownloadError.NotRegisteredDevice
import com.ralromex.player.core.domain.model.download.DownloadError.PriceIncreaseNotAgreed
import com.ralromex.player.core.domain.model.download.DownloadError.UnknownApiError
import com.ralromex.player.core.domain.player.PlayerError.ApiError as PlayerApiError
import com.ralromex.player.core.domain.player.PlayerError.ContentInfoNotAvailable
import com.ralromex.player.core.domain.player.PlayerError.ContentUrlNotAvailable
import com.ralromex.player.core.domain.player.PlayerError.EpisodeCodeNotFound
import com.ralromex.player.core.domain.player.PlayerError.MembershipUpgradeRequired as PlayerMembershipUpgradeRequired
import com.ralromex.player.core.domain.player.PlayerError.NoPlaybackPermission
import com.ralromex.player.core.domain.player.PlayerError.NotAllowedToChildren as PlayerNotAllowedToChildren
import com.ralromex.player.core.domain.player.PlayerError.NotAvailableContent
import com.ralromex.player.core.domain.player.PlayerError.NotInServiceRegion as PlayerNotInServiceRegion
import com.ralromex.player.core.domain.player.PlayerError.NotLoggedIn as PlayerNotLoggedIn
import com.ralromex.player.core.domain.player.PlayerError.NotPlayableContent
import com.ralromex.player.core.domain.player.PlayerError.NotRegisteredDevice as PlayerNotRegisteredDevice
import com.ralromex.player.core.domain.player.PlayerError.OtherDevicePlaying
import com.ralromex.player.core.domain.player.PlayerError.PreviewNotAvailable
import com.ralromex.player.core.domain.player.PlayerError.RestrictedByContentRating
import com.ralromex.player.core.domain.player.PlayerError.ScreenMirroringNotAllowed
import com.ralromex.player.core.domain.player.PlayerError.UnknownApiError as PlayerUnknownApiError

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys

import java.security.SecureRandom
import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * 비디오 스트리밍 및 다운로드에 필요한 비디오 메타데이터, URL, 재생 정보를 조회하는 리포지토리.
 */
open class MediaInfoRepository internal constructor(
    val context: Context,
    internal val mediaApi: MediaApi,
    internal val mediaInfoApi: MediaInfoApi,
    internal val contentApi: ContentApi,
    val downloadService: MediaDownloadService,
    val appInfo: AppInfo,
    val codecProbe: CodecInfoProvider,
    val screenMirroringChecker: ScreenMirroringChecker,
    val deviceInfoHolder: DeviceInfoHolder,
) : CastPlaybackController {

    /**
     * HDR code list built by getHdrTypes on its first call and returned unchanged afterwards for
     * the life of this repository; null means it has not been computed yet.
     */
    var cachedHdrTypes: String? = null
    /**
     * Comma-joined video codec ids for non-secure decoders, filled by createUrl on first use;
     * getVideoCodecs neither reads nor writes it.
     */
    var cachedVideoCodecs: String? = null
    /**
     * Same as cachedVideoCodecs but for secure decoders, chosen when createUrl is called with
     * isSecure true.
     */
    var cachedSecureVideoCodecs: String? = null
    /**
     * Source of the numbers that createRandomId turns into request ids.
     */
    val random: SecureRandom = SecureRandom()

    companion object {
        // Query keys that createUrl drops from an incoming address before appending freshly
        // computed values for them, so each of these appears once and carries this device's
        // current value.
        val RESERVED_QUERY_KEYS: List<String> = listOf("sgn.xr", "sgn.dr", "sgn.vc", "sgn.ac", "sgn.ch")

        // The stream's VTT block: the thumbnail track and its sprite image for seek previews.
        internal fun toVideoInfo(dto: MediaInfoResponse.Stream.Vtt?): PreviewThumbnailOptions? {
            // Missing path or image fields become empty strings; only a missing block yields null.
            if (dto != null) {
                return PreviewThumbnailOptions(dto.vttPath ?: "", dto.vttImg ?: "")
            }
            return null
        }

        // Options are returned only when both key and value are present and non-blank; a null or
        // blank in either gives null.
        fun createWatermarkOptions(key: String?, value: String?): WatermarkOptions? {
            if (key != null && !key.isBlank() && value != null && !value.isBlank()) {
                return WatermarkOptions(key, value)
            }
            return null
        }

        // Returns the download block of a response, or fails. A null block is logged with the
        // result code and thrown as UnknownApiError carrying the server message, or an empty
        // message when the server sent none.
        fun requireDownload(response: DownloadInfoResponse): DownloadInfoResponse.Download {
            val download = response.download
            if (download == null) {
                val message = "requireDownload: download is null. code = ${response.result.code}"
                LoggerHolder.logger?.error("MediaInfoRepository", message, true)
                throw UnknownApiError(response.result.message ?: "")
            }
            return download
        }

        // Copies each inner map without its blank values and keeps outer keys even when their
        // inner map ends up empty. Example: {a={x=, y=1}} gives {a={y=1}}. A null or empty input
        // gives null, so authGateInfo is either null or has at least one key.
        fun copyNonEmptyMaps(map: Map<String, Map<String, String>>?): LinkedHashMap<String, Map<String, String>>? {
            if (map != null) {
                val result = LinkedHashMap<String, Map<String, String>>(map.size)
                for ((key, value) in map) {
                    result[key] = value.filterValues { !it.isBlank() }
                }
                if (result.isNotEmpty()) {
                    return result
                }
            }
            return null
        }

        // Decides whether a shorts item can play. Any result code other than "000" is mapped
        // through getMediaApiError. With "000", a non-blank content URL means no error, and a
        // blank one gives ContentUrlNotAvailable; createUrl returns blank input unchanged, so a
        // missing stream address ends up here.
        fun getPlaybackError(result: ResultInfo, mediaInfo: MediaInfo2): com.ralromex.player.core.domain.player.PlayerError? {
            if (result.code != "000") {
                return getMediaApiError(
                    result.code,
                    result.message ?: "",
                    result.subMessage ?: "",
                    result.actionText ?: "",
                    mediaInfo,
                    result.gradeCode
                )
            }
            val playUrl = mediaInfo.contentUrl
            if (playUrl != null && !playUrl.isBlank()) {
                return null
            }
            return ContentUrlNotAvailable("")
        }

        // The rating notice shown over the video: its grade, advisories and texts.
        fun convertAds(ads: RatingInfoResponse): RatingInfo {
            // A missing rating code or text becomes an empty string, each list is empty when its
            // source list is null, and null entry texts become empty strings.
            val mainRequest = Rating(code = ads.rating?.code ?: "", name = ads.rating?.text ?: "")
            val requests = ads.contents?.map { it.text ?: "" } ?: emptyList()
            val impressions = ads.primaryInfo?.map { it.content ?: "" } ?: emptyList()
            val clicks = ads.additionalInfo?.map { it.content ?: "" } ?: emptyList()
            // If the server omits these values, the notice starts at 1000 ms and lasts 4000 ms.
            val interval = ads.startPosition ?: 1000L
            val timeout = ads.duration ?: 4000L
            return RatingInfo(mainRequest, requests, impressions, clicks, interval, timeout)
        }

        // Maps a download result code to its typed error, which the caller throws. The debug line
        // is written only when a logger is installed. Unknown codes are logged as errors and
        // become UnknownApiError with the same message.
        fun getDownloadApiError(code: String, message: String): ApiError {
            val log = "getDownloadApiError() called with: code = $code, message = $message"
            if (LoggerHolder.logger != null) {
                TvingLog.d("MediaInfoRepository", log, 3)
            }
            when (code) {
                "001" -> return NotInServiceRegion(message)
                "010" -> return NotLoggedIn(message)
                "011" -> return NotAllowedToChildren(message)
                "060" -> return NotRegisteredDevice(message)
                "090" -> return DownloadInfoNotAvailable(message)
                "150" -> return MembershipRequired(message)
                "151" -> return MembershipUpgradeRequired(message)
                "152" -> return PriceIncreaseNotAgreed(message)
                "160" -> return DownloadStartNotAvailable(message)
                "161" -> return DownloadResumeNotAvailable(message)
                "162" -> return DownloadLimitExceeded(message)
                "163" -> return HighQualityNotAvailable(message)
                "164" -> return DownloadNotAvailableContent(message)
                "165" -> return CannotDownloadWithChangedMembership(message)
                "166" -> return ContentNotInService(message)
            }
            val errorLog = "getDownloadApiError: Unknown error code: $code, message: $message"
            LoggerHolder.logger?.error("MediaInfoRepository", errorLog, true)
            return UnknownApiError(message)
        }

        // Returns license data only for DRM content whose license URL, header key and header value
        // are all non-blank; otherwise null, which callers treat as plain playback.
        internal fun createDrmInfo(licenseUrl: String?, headerKey: String?, headerValue: String?, isDrm: Boolean): DrmInfo? {
            if (isDrm && licenseUrl != null && !licenseUrl.isBlank() && headerKey != null && !headerKey.isBlank()
                && headerValue != null && !headerValue.isBlank()
            ) {
                return DrmInfo(licenseUrl, headerKey, headerValue)
            }
            return null
        }

        // drmYn is compared without regard to case, so "y" also counts as DRM. The first license
        // entry whose type matches Widevine in any case is used, and later entries are ignored.
        internal fun toWidevineInfo(stream: MediaInfoResponse.Stream?): DrmOptions? {
            val drmYn = stream?.drmYn
            val isDrm = "Y" == drmYn?.uppercase(Locale.ROOT)
            val widevine = stream?.playback?.drm?.license?.drmLicenseData
                ?.firstOrNull { it.drmType.equals("Widevine", ignoreCase = true) }
            val drmInfo = createDrmInfo(widevine?.drmServerUrl, widevine?.drmHeaderKey, widevine?.drmHeaderValue, isDrm)
            return if (drmInfo != null) DrmOptions(drmInfo.licenseUrl, drmInfo.drmHeaderKey, drmInfo.drmHeaderValue) else null
        }

        // Maps a playback result code to a PlayerError that carries the message, the action text
        // and the built mediaInfo; callers either throw it or store it.
        fun getMediaApiError(
            code: String,
            message: String,
            subMessage: String,
            actionText: String,
            mediaInfo: MediaInfo2,
            gradeCode: String?
        ): PlayerApiError {
            val log = "getMediaApiError() called with: code = $code, message = $message, subMessage = $subMessage" +
                ", gradeCode = $gradeCode, actionText = $actionText, mediaInfo = $mediaInfo"
            if (LoggerHolder.logger != null) {
                TvingLog.d("MediaInfoRepository", log, 3)
            }
            // Success must be filtered out before this call: "000" throws IllegalStateException
            // from error() instead of returning. Only "091" passes subMessage on, and "151" and
            // "152" both give the membership upgrade error.
            when (code) {
                "000" -> error("getMediaApiError must not be called for success code")
                "001" -> return PlayerNotInServiceRegion(message, actionText, mediaInfo)
                "010" -> return PlayerNotLoggedIn(message, actionText, mediaInfo)
                "011" -> return PlayerNotAllowedToChildren(message, actionText, mediaInfo)
                "012" -> {
                    // A blank grade code, or one that matches no AdultGrade entry, leaves the
                    // rating null.
                    var rating: AdultGrade? = null
                    if (gradeCode != null && !gradeCode.isBlank()) {
                        rating = AdultGrade.entries.firstOrNull { it.code == gradeCode }
                    }
                    return RestrictedByContentRating(message, actionText, mediaInfo, rating)
                }
                "050" -> return NotPlayableContent(message, actionText, mediaInfo)
                "060" -> return PlayerNotRegisteredDevice(message, actionText, mediaInfo)
                "080" -> return NotAvailableContent(message, actionText, mediaInfo)
                "090" -> return ContentInfoNotAvailable(message, actionText, mediaInfo)
                "091" -> return OtherDevicePlaying(message, subMessage, actionText, mediaInfo)
                "100" -> return NoPlaybackPermission(message, actionText, mediaInfo)
                "150" -> return PreviewNotAvailable(message, actionText, mediaInfo)
                "151" -> return PlayerMembershipUpgradeRequired(message, actionText, mediaInfo)
                "152" -> return PlayerMembershipUpgradeRequired(message, actionText, mediaInfo)
            }
            // Any other code is logged as an error and wrapped as the generic unknown error with a
            // fixed name.
            val errorLog = "getMediaApiError: Unknown error code: $code, message: $message, mediaInfo: $mediaInfo"
            LoggerHolder.logger?.error("MediaInfoRepository", errorLog, true)
            return PlayerUnknownApiError("UnknownApiError", message, actionText, mediaInfo)
        }

        // The order of the checks decides the type. LIVE play type is checked first, then PREVIEW,
        // then PRERELEASE; only after those does the free flag apply, and only then the media code
        // prefix. Example: a null play type, freeYn "Y" and code "M100" give FreeType, not
        // MovieType; PREVIEW with code "C5" and another channel type gives LivePreviewType.
        internal fun classifyStreamType(
            mediaCode: String,
            response: MediaInfoResponse,
            isTimeShift: Boolean,
            isFastChannel: Boolean
        ): StreamType {
            val freeYn = response.content?.freeYn
            val isFree = "Y" == freeYn?.uppercase(Locale.ROOT)
            val playType = response.result.playType
            val statusCode = response.content?.channelType
            if (playType == "LIVE") {
                // Within LIVE, the CPCS0300 channel type outranks both flags, and time shift is
                // checked before fast channel alone.
                if (statusCode == "CPCS0300") {
                    return LiveRestrictedType
                }
                if (isTimeShift) {
                    if (isFastChannel) {
                        return LiveTimeShiftFastChannelType
                    }
                    return LiveTimeShiftType
                }
                if (isFastChannel) {
                    return LiveFastChannelType
                }
                return LiveType
            }
            if (playType == "PREVIEW") {
                // A CPCS0300 preview, or one whose code starts with neither M nor C, is a plain
                // PreviewType.
                if (statusCode != "CPCS0300") {
                    if (mediaCode.startsWith("M")) {
                        return MoviePreviewType
                    }
                    if (mediaCode.startsWith("C")) {
                        return LivePreviewType
                    }
                }
                return PreviewType
            }
            if (playType == "PRERELEASE") {
                return PrereleaseType
            }
            if (isFree) {
                return FreeType
            }
            // Prefix tests: M is a movie, SB a short clip and L a clip; any other code is VOD.
            if (mediaCode.startsWith("M")) {
                return MovieType
            }
            if (mediaCode.startsWith("SB")) {
                return ShortClipType
            }
            if (mediaCode.startsWith("L")) {
                return ClipType
            }
            return VodType
        }

        // Returns the URL of the first default poster with image code CAIP0400, or null when the
        // list is missing or has no such poster.
        fun findCaip0400Value(response: DownloadInfoResponse): String? {
            return response.content.defaultPosterImage?.firstOrNull { it.imageCode == "CAIP0400" }?.imageUrl
        }
    }

    /**
     * Picks one of three endpoints: the download endpoint when isDownload is set, otherwise the
     * fast-channel endpoint, otherwise the VOD one. Only the non-download calls send the autoplay
     * flag as 1 or 0 and the time-shift flag as Y or N, and only the fast-channel call sends
     * position.
     */
    suspend fun fetchMediaInfo(
        mediaCode: String,
        isDownload: Boolean,
        isAutoPlay: Boolean,
        isTimeShift: Boolean,
        position: String?,
        screenCode: String?,
        osCode: String?
    ): MediaInfo2 {
        // One id per call; it is sent to the server and passed on to toMediaInfo together with the
        // response.
        val requestId = createRandomId()
        val isFastChannel = deviceInfoHolder.isFastChannel(mediaCode)
        // Both codec lists are probed on every call, whichever endpoint is used.
        val videoCodecs = getVideoCodecs(false)
        val secureVideoCodecs = getVideoCodecs(true)
        val response: MediaInfoResponse = if (isDownload) {
            val hdrTypes = getHdrTypes()
            val screenSize = getScreenShortSide()
            mediaInfoApi.getDownloadMediaInfo(
                mediaCode, screenSize, hdrTypes, requestId, videoCodecs, secureVideoCodecs, "Y", screenCode, osCode
            )
        } else if (isFastChannel) {
            val screenSize = getScreenShortSide()
            val hdrTypes = getHdrTypes()
            mediaInfoApi.getMediaInfo(
                mediaCode, screenSize, hdrTypes, requestId, if (isAutoPlay) 1 else 0, if (isTimeShift) "Y" else "N",
                position, videoCodecs, secureVideoCodecs, "Y", screenCode, osCode
            )
        } else {
            val screenSize = getScreenShortSide()
            val hdrTypes = getHdrTypes()
            mediaInfoApi.getVodMediaInfo(
                mediaCode, screenSize, hdrTypes, requestId, if (isAutoPlay) 1 else 0, if (isTimeShift) "Y" else "N",
                videoCodecs, secureVideoCodecs, "Y", screenCode, osCode
            )
        }
        // toMediaInfo throws a PlayerError for unaccepted results, so the mirroring check only
        // sees info that can be played.
        val mediaInfo = toMediaInfo(response, mediaCode, requestId, isDownload, isTimeShift, isFastChannel)
        // Skipped for downloads; otherwise it may throw ScreenMirroringNotAllowed to the caller.
        checkScreenMirroring(mediaInfo, isDownload)
        return mediaInfo
    }

    /**
     * Picks the episode named by availableEpisodeType. A missing vod block, an unmatched type, a
     * missing episode or an episode without a media code all end in EpisodeCodeNotFound for the
     * program code.
     */
    fun resolveEpisodeCode(programCode: String, response: ProgramResponse): String {
        val data = response.vod
        if (data != null) {
            // 요청 유형에 맞는 회차를 고른다
            val episode = when (data.availableEpisodeType) {
                "firstEpisode" -> data.firstEpisode
                "last_episode" -> data.lastEpisode
                "latest_episode" -> data.latestEpisode
                "tving_live" -> data.tvingLive
                "free_episode" -> data.freeEpisode
                else -> null
            }
            val episodeCode = episode?.mediaCode
            if (episodeCode != null) {
                return episodeCode
            }
        }
        throw EpisodeCodeNotFound(programCode)
    }

    /**
     * Unlike fetchMediaInfo, this sends no codec lists and no screen or OS codes, and first and
     * second go to the endpoint unchanged. The result is always built as a non-download stream
     * without time shift or fast channel.
     */
    suspend fun fetchNextMediaInfo(mediaCode: String, first: String?, second: String?): MediaInfo2 {
        val requestId = createRandomId()
        val screenSize = getScreenShortSide()
        val hdrTypes = getHdrTypes()
        val response = mediaInfoApi.getNextMediaInfo(mediaCode, screenSize, hdrTypes, requestId, first, second)
        val mediaInfo = toMediaInfo(response, mediaCode, requestId, false, false, false)
        checkScreenMirroring(mediaInfo, false)
        return mediaInfo
    }

    /**
     * Same flow as fetchNextMediaInfo but against the scheduled endpoint;
     * getNextScheduledMediaInfo passes the next start time as first.
     */
    suspend fun fetchScheduledMediaInfo(mediaCode: String, first: String?, second: String?): MediaInfo2 {
        val requestId = createRandomId()
        val screenSize = getScreenShortSide()
        val hdrTypes = getHdrTypes()
        val response = mediaInfoApi.getScheduledMediaInfo(mediaCode, screenSize, hdrTypes, requestId, first, second)
        val mediaInfo = toMediaInfo(response, mediaCode, requestId, false, false, false)
        checkScreenMirroring(mediaInfo, false)
        return mediaInfo
    }

    /** A clip ("L" code): its stream info from the clip endpoint. */
    suspend fun fetchMediaInfoForCode(mediaCode: String, screenCode: String?, osCode: String?): MediaInfo2 {
        val requestId = createRandomId()
        // Null screen and OS codes are sent as empty strings here, while fetchMediaInfoForEpisode
        // passes them on as given.
        val response = mediaApi.getClipMediaInfo(
            mediaCode, getScreenShortSide(), getHdrTypes(), requestId, screenCode ?: "", osCode ?: ""
        )
        val mediaInfo = toMediaInfo(response, mediaCode, requestId, false, false, false)
        checkScreenMirroring(mediaInfo, false)
        return mediaInfo
    }

    /** A sports clip ("SB" code): its stream info from the sports clip endpoint. */
    suspend fun fetchMediaInfoForEpisode(mediaCode: String, screenCode: String?, osCode: String?): MediaInfo2 {
        val requestId = createRandomId()
        // The result is built like a clip, with no download, time shift or fast channel. The
        // stream type still comes from classifyStreamType, so an SB code without a LIVE, PREVIEW
        // or PRERELEASE play type and without the free flag becomes ShortClipType.
        val response = mediaApi.getSportsClipMediaInfo(mediaCode, getScreenShortSide(), getHdrTypes(), requestId, screenCode, osCode)
        val mediaInfo = toMediaInfo(response, mediaCode, requestId, false, false, false)
        checkScreenMirroring(mediaInfo, false)
        return mediaInfo
    }

    /**
     * Reports a program code that reached the player as a non-fatal Crashlytics exception, with
     * the code set as a custom key. Nothing is reported when no logger is installed, and
     * runCatching swallows any failure while logging.
     */
    fun logProgramCodeRequested(programCode: String) {
        val message = "Program code requested to player: $programCode"
        runCatching {
            // The exception is only created to be recorded and is never thrown.
            val exception = IllegalArgumentException(message)
            if (LoggerHolder.logger != null) {
                TvingLog.w("MediaInfoRepository", "$message: $exception", 3)
                Firebase.crashlytics.log("MediaInfoRepository: $message")
                Firebase.crashlytics.setCustomKeys { key("programCode", programCode) }
                Firebase.crashlytics.recordException(exception)
            }
        }
    }

    /**
     * Builds the codec list sent to the media endpoints, joined with "|". h264 is always listed
     * first, and hevc and av1 follow when the probe reports a decoder. Example: HEVC yes and AV1
     * no gives "h264|hevc". Any exception while probing gives just "h264". Nothing is cached, so
     * every call probes again.
     */
    fun getVideoCodecs(isSecure: Boolean): String {
        val probe = codecProbe
        try {
            val codecs = ArrayList<String>()
            val avcSupported = probe.hasSupportedCodec(AvcCodec(isSecure), false, false)
            codecs.add("h264")
            val avcLog = CodecLogs.format("AVC supported: $avcSupported", isSecure)
            LoggerHolder.logger?.info("MediaInfoRepository", avcLog, true)
            val hevcSupported = probe.hasSupportedCodec(HevcCodec(isSecure), false, false)
            if (hevcSupported) {
                codecs.add("hevc")
            }
            val hevcLog = CodecLogs.format("HEVC supported: $hevcSupported", isSecure)
            LoggerHolder.logger?.info("MediaInfoRepository", hevcLog, true)
            val av1Supported = probe.hasSupportedCodec(Av1Codec(isSecure), false, false)
            if (av1Supported) {
                codecs.add("av1")
            }
            val av1Log = CodecLogs.format("AV1 supported: $av1Supported", isSecure)
            LoggerHolder.logger?.info("MediaInfoRepository", av1Log, true)
            return codecs.joinToString("|")
        } catch (e: Exception) {
            val failLog = CodecLogs.format("Failed to get video codec info", isSecure)
            LoggerHolder.logger?.error("MediaInfoRepository", failLog, e, true)
            return "h264"
        }
    }

    /**
     * Turns a band item into a short drama item whose MediaInfo2 is built here, without going
     * through toMediaInfo.
     */
    fun toShortDramaItem(item: BandItemResponse): ShortDramaItem {
        val mediaCode = item.code ?: ""
        val title = item.title ?: ""
        val subtitle = item.subTitle ?: ""
        val imageUrl = item.imageUrl ?: ""
        // The Widevine address is taken whenever it is present, regardless of drmYn; the plain
        // address is the fallback.
        val sourceUrl = item.stream?.playback?.drm?.widevine ?: item.stream?.playback?.nonDrm ?: ""
        val code = item.code ?: ""
        val itemTitle = item.title
        // Secure codec ids are always requested for these items.
        val playUrl = createUrl(sourceUrl, true)
        val drmYn = item.stream?.drmYn
        val coverImages = MediaCoverImages(imageUrl = item.imageUrl)
        val metadata = MediaContentInfo(coverImages = coverImages, drmYn = drmYn)
        val extras = item.logInfo
        val drmEntry = item.stream?.playback?.drm?.license?.drmLicenseData?.firstOrNull { it.drmType.equals("Widevine", ignoreCase = true) }
        // License data is attached only when drmYn is Y and the first Widevine entry is complete,
        // so a Widevine address can come with no DRM options.
        val drmInfo = createDrmInfo(drmEntry?.drmServerUrl, drmEntry?.drmHeaderKey, drmEntry?.drmHeaderValue, "Y" == drmYn?.uppercase(Locale.ROOT))
        val widevineInfo = drmInfo?.let { DrmOptions(it.licenseUrl, it.drmHeaderKey, it.drmHeaderValue) }
        val mediaInfo = MediaInfo2(
            mediaCode = code,
            contentUrl = playUrl,
            type = ShortDramaType,
            contentTitle = itemTitle,
            drmOptions = widevineInfo,
            contentInfo = metadata,
            logInfo = extras
        )
        val logline = item.phrase
        val description = item.description
        return ShortDramaItem(mediaCode, imageUrl, subtitle, title, mediaInfo, logline, description)
    }

    /**
     * Blank paths give null. Otherwise the image base URL keeps its scheme, host and query, and
     * its path is replaced by path, taken as an already encoded string.
     */
    fun toImageUrl(path: String): String? {
        if (path.isBlank()) {
            return null
        }
        return Uri.parse(deviceInfoHolder.imageBaseUrl()).buildUpon().encodedPath(path).toString()
    }

    /**
     * Blank input comes back unchanged, which getPlaybackError relies on to detect a missing
     * address. Every other address gets device, player, display, codec, channel and ad parameters
     * appended in a fixed order.
     */
    fun createUrl(url: String, isSecure: Boolean): String {
        if (url.isBlank()) {
            return url
        }
        // 기존 서명 파라미터를 지우고 기기·코덱 정보를 다시 붙인다
        val uri = Uri.parse(url)
        // The query is cleared first, and the non-reserved parameters are copied back in their
        // original order. queryParameterNames is a set and getQueryParameter returns the first
        // value, so a repeated name keeps one value. Example: "a=1&sgn.vc=9&b=2" keeps a=1 and
        // b=2, and a fresh sgn.vc is appended later.
        val builder = uri.buildUpon().clearQuery()
        val queryParameterNames = uri.queryParameterNames
        val keptNames = queryParameterNames.filter { !RESERVED_QUERY_KEYS.contains(it) }
        for (name in keptNames) {
            builder.appendQueryParameter(name, uri.getQueryParameter(name))
        }
        val withDevice = builder.appendQueryParameter("sgn.osn", deviceInfoHolder.osName)
            .appendQueryParameter("sgn.osv", Build.VERSION.RELEASE)
            .appendQueryParameter("sgn.dvm", Build.MODEL + "|" + Build.DEVICE)
        val withPlayer = withDevice.appendQueryParameter("sgn.apv", appInfo.appVersion())
            .appendQueryParameter("sgn.pln", "exo")
            .appendQueryParameter("sgn.plv", "2.11.1")
        // The screen's short side in pixels and the HDR code list, for example sgn.xr=1080 and
        // sgn.dr=1,2.
        val withDisplay = withPlayer.appendQueryParameter("sgn.xr", getScreenShortSide().toString())
            .appendQueryParameter("sgn.dr", getHdrTypes())
        // Video codec ids are probed once for each secure flag and then reused from the fields. Id
        // 1 is always present, 2 is added for HEVC and 3 for AV1. Example: both supported gives
        // "1,2,3".
        var videoCodecs = if (isSecure) cachedSecureVideoCodecs else cachedVideoCodecs
        val probe = codecProbe
        if (videoCodecs == null) {
            val codecIds = ArrayList<String>()
            probe.hasSupportedCodec(AvcCodec(isSecure), false, false)
            codecIds.add("1")
            if (probe.hasSupportedCodec(HevcCodec(isSecure), false, false)) {
                codecIds.add("2")
            }
            if (probe.hasSupportedCodec(Av1Codec(isSecure), false, false)) {
                codecIds.add("3")
            }
            // Sorting the strings matches numeric order here because every id is one digit.
            videoCodecs = codecIds.sorted().joinToString(",")
            if (isSecure) {
                cachedSecureVideoCodecs = videoCodecs
            } else {
                cachedVideoCodecs = videoCodecs
            }
        }
        val withVideoCodecs = withDisplay.appendQueryParameter("sgn.vc", videoCodecs)
        // Audio ids have no cache and are probed on every call: 1 always, 2 for Ac3Codec.AC3, 3
        // for Ec3Codec.EC3 and 4 for DtsCodec.DTS. Example: AC3 as the only extra gives "1,2".
        val audioCodecIds = ArrayList<String>()
        val aac = AacFormat.AAC
        probe.hasSupportedCodec(aac, false, false)
        audioCodecIds.add("1")
        val ac3 = Ac3Codec.AC3
        if (probe.hasSupportedCodec(ac3, false, false)) {
            audioCodecIds.add("2")
        }
        val eac3 = Ec3Codec.EC3
        if (probe.hasSupportedCodec(eac3, false, false)) {
            audioCodecIds.add("3")
        }
        val ac4 = DtsCodec.DTS
        if (probe.hasSupportedCodec(ac4, false, false)) {
            audioCodecIds.add("4")
        }
        val withAudioCodecs = withVideoCodecs.appendQueryParameter("sgn.ac", audioCodecIds.sorted().joinToString(","))
        // The largest input channel count that any of the four audio formats' decoders takes.
        val defaultProbe = probe
        val maxChannels = listOf<ProfileTypeBase>(aac, ac3, eac3, ac4).maxOfOrNull { defaultProbe.getMaxInputChannels(it) }
        val withChannels = withAudioCodecs.appendQueryParameter("sgn.ch", (maxChannels ?: 2).toString())
        // The advertising id and the product id are appended last.
        val withAds = withChannels.appendQueryParameter("ads.ad_id", deviceInfoHolder.adId)
            .appendQueryParameter("ads.product_id", appInfo.productId())
        return withAds.toString()
    }

    /**
     * Blocks streaming to a mirrored screen when the auth gate has any key containing
     * "chromecast", matched with case. Downloads and info without an auth gate skip the check. A
     * failing isMirroring call is logged and counted as not mirroring, so playback goes on.
     */
    fun checkScreenMirroring(mediaInfo: MediaInfo2, isDownload: Boolean) {
        if (!isDownload) {
            val streamOptions = mediaInfo.authGateInfo
            if (streamOptions != null) {
                if (streamOptions.keys.any { it.contains("chromecast") }) {
                    val isMirroring = runCatching { screenMirroringChecker.isMirroring() }.getOrElse {
                        LoggerHolder.logger?.error(
                            "MediaInfoRepository", "ScreenMirroringChecker.isMirroring() failed", it, false
                        )
                        false
                    }
                    if (isMirroring) {
                        throw ScreenMirroringNotAllowed(mediaInfo)
                    }
                }
            }
        }
    }

    /**
     * Builds a section by its type. The title is the band name parts joined with no separator, so
     * ["Top", " 10"] gives "Top 10". A null or unknown section type gives OtherSection, and a null
     * type is stored as an empty string.
     */
    fun toShortDramaSection(sectionType: String?, section: BandResponse): ShortDramaSection {
        val badges = section.getBandName()?.filterNotNull() ?: emptyList()
        val title = badges.joinToString("")
        val sectionItems = section.getItems()?.filterNotNull() ?: emptyList()
        if (sectionType != null) {
            when (sectionType) {
                "SHORT_DRAMA_LASTS" -> {
                    // Missing play times become 0. Each label flag is true only when the label
                    // exists and that field is true, so a null label gives all false.
                    val items = sectionItems.map { item ->
                        LastsItem(
                            item.code ?: "",
                            item.deleteCode ?: "",
                            item.title ?: "",
                            item.imageUrl ?: "",
                            item.seasonNumber,
                            item.frequency,
                            item.totalPlayTime ?: 0,
                            item.lastPlayTime ?: 0,
                            item.linkUrl ?: "",
                            item.label.let { label ->
                                ContentLabel(
                                    isNew = label?.newProg == true, isVertical = label?.vertical == true,
                                    isUhd = label?.uhdYn == true, isHd = label?.hd == true, is4k = label?.s4k == true,
                                    isDolby = label?.dolbyYn == true, isHevc = label?.hevc == true,
                                    isHdr10 = label?.sdr10 == true, isMarked = label?.mark == true, isSmr = label?.smr == true
                                )
                            }
                        )
                    }
                    return LastsSection(badges, title, sectionType, items)
                }
                "SHORT_DRAMA_FULLSCREEN" -> {
                    // Fullscreen and card sections share toShortDramaItem, so their items carry a
                    // MediaInfo2 that can be played.
                    val items = sectionItems.map { toShortDramaItem(it) }
                    return FullscreenSection(badges, title, sectionType, items)
                }
                "SHORT_DRAMA_CATEGORY" -> {
                    // An item counts as selected only when isSelected is explicitly true.
                    val items = sectionItems.map { item ->
                        CategoryItem(item.title ?: "", item.apiUrl ?: "", item.isSelected == true)
                    }
                    return CategorySection(badges, title, sectionType, items)
                }
                "SHORT_DRAMA_PHRASE" -> {
                    // An item's phrase falls back to its description and then to an empty string.
                    val items = sectionItems.map { item ->
                        PhraseItem(
                            item.code ?: "",
                            item.title ?: "",
                            item.imageUrl ?: "",
                            item.keywords ?: emptyList(),
                            item.phrase ?: item.description ?: ""
                        )
                    }
                    // Tags come from the band's filter list, with null entries dropped.
                    val tags = (section.getFilter()?.filterNotNull() ?: emptyList()).map { tag ->
                        PhraseTag(tag.title ?: "", tag.apiUrl ?: "", tag.isSelected == true)
                    }
                    // PhraseSection takes title and type before badges, unlike the other sections.
                    return PhraseSection(title, sectionType, badges, items, tags)
                }
                "SHORT_DRAMA_CARD" -> {
                    val items = sectionItems.map { toShortDramaItem(it) }
                    return CardSection(badges, title, sectionType, items)
                }
            }
        }
        return OtherSection(title, sectionType ?: "", badges)
    }

    /**
     * Builds the stored download record, and a missing download block throws through
     * requireDownload. A non-null url argument replaces the chosen stream address before
     * createUrl; the watermark argument is passed through as it is.
     */
    fun toDownloadInfo(
        response: DownloadInfoResponse,
        mediaCode: String,
        isPurchased: Boolean,
        url: String?,
        watermarkOptions: WatermarkOptions?
    ): DownloadInfo2 {
        val episodeType = EpisodeRoute.EPISODE
        val movieType = unnamed.MovieType.MOVIE
        val download = requireDownload(response)
        // isDrmContent is compared to Y without regard to case.
        val isDrm = "Y" == response.content.isDrmContent.uppercase(Locale.ROOT)
        val drmPlayback = requireDownload(response).playback.drmInfo
        val widevine = drmPlayback?.license?.drmLicenseData?.firstOrNull { it.drmType.equals("Widevine", ignoreCase = true) }
        val drmInfo = createDrmInfo(widevine?.drmServerUrl, widevine?.drmHeaderKey, widevine?.drmHeaderValue, isDrm)
        val widevineInfo = if (drmInfo != null) {
            DrmOptions(drmInfo.licenseUrl, drmInfo.drmHeaderKey, drmInfo.drmHeaderValue)
        } else {
            null
        }
        val videoInfoDto = download.thumbnail
        val videoInfo = if (videoInfoDto != null) PreviewThumbnailOptions(videoInfoDto.vttUrl, videoInfoDto.vttImageUrl) else null
        // Codes starting with M are movies and every other code is treated as an episode, which
        // decides the thumbnail rules below.
        val downloadType: ChannelFactory = if (mediaCode.startsWith("M")) movieType else episodeType
        // A DRM download plays the Widevine stream; any other plays the plain one.
        val downloadUrl = url ?: if (widevineInfo != null) drmPlayback?.wideVine ?: drmPlayback?.url ?: "" else download.playback.nonDrmInfo ?: ""
        val posterUrl = findCaip0400Value(response)
        // Episodes use the first CAIE0400 episode image, or else the CAIP0400 poster. Movies take
        // the first present of CAIM0400, CAIM2400, CAIM2500 and CAIM2600; associate keeps the last
        // URL when a code repeats.
        val thumbnailUrl = when (downloadType) {
            episodeType -> {
                val image = response.content.episodePosterImage?.firstOrNull { it.imageCode == "CAIE0400" }
                image?.imageUrl ?: findCaip0400Value(response)
            }
            else -> {
                val images = response.content.defaultPosterImage?.associate { it.imageCode to it.imageUrl } ?: emptyMap()
                images["CAIM0400"] ?: images["CAIM2400"] ?: images["CAIM2500"] ?: images["CAIM2600"]
            }
        }
        // A subtitle's index is its position in the list, and its language and type are left empty
        // for downloads.
        val tracks = download.subtitles?.mapIndexed { index, track ->
            ShortDramaSubtitleTrack(
                track.code, track.name, track.url, "Y" == track.isSelected.uppercase(Locale.ROOT), index, "", ""
            )
        } ?: emptyList()
        val adsConfig = download.ratingInfo
        val adsInfo = if (adsConfig != null) convertAds(adsConfig) else null
        // The first quality flagged Y gives the quality code; if none is flagged, the code is
        // null.
        val selectedQuality = download.qualities?.firstOrNull { "Y" == it.isSelected.uppercase(Locale.ROOT) }?.code
        val isPermanent = response.bill.periodType == "PERMANENT"
        val duration = response.content.duration
        val fileSize = download.fileSize
        val contentTitle = response.content.title
        val episodeName = response.content.episodeTitle
        val channelCode = response.content.channelCode
        val channelName = response.content.channelName
        // A PERMANENT bill never expires, so the maximum Long is stored; otherwise the download's
        // expire date is used.
        val expireTime = if (isPermanent) Long.MAX_VALUE else download.expireDate
        // Secure codec ids are requested only when Widevine options exist.
        val playUrl = createUrl(downloadUrl, widevineInfo != null)
        val periodType = response.bill.periodType
        // A download the caller already holds counts as downloadable even when the bill says no.
        val isPurchasedContent = if (!isPurchased) {
            "Y" == response.bill.isDownloadable.uppercase(Locale.ROOT)
        } else {
            true
        }
        // The episode title names the content, and a blank one falls back to the program title.
        return DownloadInfo2(
            mediaCode = mediaCode, vodType = downloadType, contentName = if (episodeName.isBlank()) contentTitle else episodeName,
            frequency = response.content.frequency, duration = duration, contentGradeCode = response.content.contentGradeCode,
            programGradeCode = response.content.programGradeCode ?: "", programCode = response.content.programCode,
            programName = contentTitle, channelCode = channelCode, channelName = channelName,
            categoryCode = response.content.categoryCode, categoryName = response.content.categoryName,
            episodeSort = response.content.episodeSort, contentType = download.contentType, audioCode = download.audioCode,
            qualityCode = selectedQuality, broadcastDate = response.content.broadcastDate,
            isDrm = response.content.isDrmContent, isUhd4k = response.content.isUhd4k, expiresOn = expireTime,
            totalSize = fileSize, maxResolution = response.bill.maxResolution, downloadUrl = playUrl,
            hasMultiAudios = "Y" == download.hasMultiAudios.uppercase(Locale.ROOT), programImageUrl = posterUrl,
            contentImageUrl = thumbnailUrl, prodId = response.bill.prodId, authType = response.bill.period,
            chargeType = response.bill.chargeType, periodType = periodType, isDownloadable = isPurchasedContent,
            isMigrated = false, drmOptions = widevineInfo, watermarkOptions = watermarkOptions,
            thumbnailOptions = videoInfo, subtitleInfo = tracks, ratingInfo = adsInfo
        )
    }

    /**
     * Central conversion of a media response. It classifies the stream, picks the address and DRM
     * options, and gathers cover images, qualities, subtitles, audio and ad data into one
     * MediaInfo2. That MediaInfo2 is returned only for an accepted result code with a stream
     * present; otherwise the mapped PlayerError is thrown and carries the same MediaInfo2.
     */
    internal fun toMediaInfo(
        response: MediaInfoResponse,
        mediaCode: String,
        requestId: String,
        isDownload: Boolean,
        isTimeShift: Boolean,
        isFastChannel: Boolean
    ): MediaInfo2 {
        val streamType = classifyStreamType(mediaCode, response, isTimeShift, isFastChannel)
        val playback = response.stream?.playback
        // StreamTypes.usesAlternateUrl decides which stream types take the trailer.
        val usesAlternateUrl = StreamTypes.usesAlternateUrl(streamType)
        val sourceUrl: String
        val isAlternateStream: Boolean
        val widevineInfo: DrmOptions?
        val alternateUrl = playback?.trailer
        // Previews play the trailer stream when there is one. It carries no Widevine info, so
        // createUrl is later called with isSecure false for it.
        if (usesAlternateUrl && alternateUrl != null && !alternateUrl.isBlank()) {
            sourceUrl = alternateUrl
            isAlternateStream = true
            widevineInfo = null
        } else {
            // Without a trailer, the Widevine address is used only when DRM options were built;
            // otherwise the plain address is used, or an empty string.
            widevineInfo = toWidevineInfo(response.stream)
            sourceUrl = (if (widevineInfo != null) playback?.drm?.widevine else null) ?: playback?.nonDrm ?: ""
            isAlternateStream = false
        }
        val videoInfo = toVideoInfo(response.stream?.vtt)
        val isHdr = !response.content?.hdrType.isNullOrBlank()
        // This value is read from the same hdrType field as isHdr, so the two flags are always
        // equal.
        val isHdrFormat = !response.content?.hdrType.isNullOrBlank()
        // If the server sends no time-shift window, 120 minutes is used.
        val interval = response.stream?.timeShiftTime?.toInt()?.takeIf { it > 0 } ?: 120
        // A zero or negative window also falls back to the default: 0 gives 120, while 30 stays
        // 30.
        val videoFormat = VideoFormat(interval, 0, isHdrFormat, isHdr)
        val ads = response.adInfo
        // Ad options are copied field by field, and only when the response has an ad block.
        val contentMetadata = if (ads != null) {
            AdOptions(
                ads.channelCode, ads.programCode, ads.episodeCode, ads.pipChannelCode, ads.pipProgramCode,
                ads.pipEpisodeCode, ads.movieCode, ads.clipCode, ads.clipType
            )
        } else {
            null
        }
        // Missing subtitle fields become empty strings, and a track is selected only for Y in any
        // case. The list stays null when the stream has no subtitles.
        val tracks = response.stream?.subtitles?.mapIndexed { index, track ->
            ShortDramaSubtitleTrack(
                track.code ?: "",
                track.name ?: "",
                track.url ?: "",
                "Y" == track.selected?.uppercase(Locale.ROOT),
                index,
                track.lang ?: "",
                track.type ?: ""
            )
        }
        val adsInfo = response.stream?.ratingInfo?.let { convertAds(it) }
        val content = response.content
        val programCode = content?.programCode
        val contentTitle = content?.contentTitle
        val channelName = content?.channelName
        // Cover images depend on the stream type. Live types use the program, still and channel
        // logo images; VOD-like types a still or program image plus the vertical program cover;
        // movies their horizontal and vertical images; clips the first clip image. Any other type
        // gets empty images. Each path becomes a full URL through toImageUrl, and blank paths
        // become null.
        val coverImages = when (streamType) {
            LiveType, LivePreviewType, LiveFastChannelType, LiveTimeShiftType, LiveTimeShiftFastChannelType,
            LiveRestrictedType -> {
                MediaCoverImages(
                    content?.programHorizontalImage?.let { toImageUrl(it) },
                    content?.episodeStillshotImage?.let { toImageUrl(it) },
                    content?.channelLogoImage?.let { toImageUrl(it) }
                )
            }
            FreeType, VodType, PreviewType, PrereleaseType -> {
                // A blank still image falls back to the program's horizontal image.
                var thumbnail = content?.episodeStillshotImage
                if (thumbnail == null || thumbnail.isBlank()) {
                    thumbnail = content?.programHorizontalImage
                }
                MediaCoverImages(
                    imageUrl = thumbnail?.let { toImageUrl(it) },
                    coverImageUrl = content?.programVerticalImage?.let { toImageUrl(it) }
                )
            }
            MovieType, MoviePreviewType -> {
                MediaCoverImages(
                    imageUrl = content?.movieHorizontalImage?.let { toImageUrl(it) },
                    coverImageUrl = content?.movieVerticalImage?.let { toImageUrl(it) }
                )
            }
            ShortClipType, ClipType -> {
                MediaCoverImages(imageUrl = content?.clipImage?.firstOrNull()?.imageUrl?.let { toImageUrl(it) })
            }
            else -> MediaCoverImages()
        }
        val drmYn = response.stream?.drmYn
        // streamUrl holds the address before createUrl adds its parameters, and startTimeSec takes
        // the last view time.
        val metadata = MediaContentInfo(
            contentCode = content?.code, programCode = programCode, episodeCode = content?.episodeCode,
            streamUrl = sourceUrl, drmYn = drmYn, startTimeSec = content?.lastViewTime?.toLong(),
            coverImages = coverImages, adParams = ads?.adParams, channelName = channelName,
            episodeNumber = content?.frequency
        )
        val playUrl = createUrl(sourceUrl, widevineInfo != null)
        // Duration arrives in seconds and is stored in milliseconds: 3600 gives 3600000.
        val durationMs: Long = ((content?.duration ?: 0) * 1000).toLong()
        // Blank auth gate values are dropped here, and checkScreenMirroring reads the keys later.
        val streamOptions = copyNonEmptyMaps(response.authGate)
        // Server quality levels 1 to 3 map to options 2 to 4, and 0, null or any other value gives
        // option 1. The selected and available flags read Y in any case, and negative height
        // limits become null.
        val captions = response.stream?.qualities?.map { caption ->
            val state: VideoQuality = when (caption.quality) {
                1 -> QualityOption2
                2 -> QualityOption3
                3 -> QualityOption4
                else -> QualityOption1
            }
            val isDefault = "Y" == caption.isSelected?.uppercase(Locale.ROOT)
            val isForced = "Y" == caption.isAvailable?.uppercase(Locale.ROOT)
            // Negative height limits are treated as absent.
            val start = caption.constraints?.minHeight?.takeIf { it >= 0 }
            val end = caption.constraints?.maxHeight?.takeIf { it >= 0 }
            VideoQualityInfo(state, caption.code ?: "", caption.title ?: "", isDefault, isForced, start, end)
        }
        val stream = response.stream
        val preference = stream?.preference?.audio
        val audioPreference = if (preference != null) {
            // The preference is the stream's original audio when their languages match.
            val streamLanguage = stream.originalAudioCode
            val matches = streamLanguage != null && !streamLanguage.isBlank() &&
                preference.language.equals(streamLanguage, ignoreCase = true)
            AudioPreference(preference.language, preference.label, matches)
        } else {
            null
        }
        // Download responses keep their result texts as a preview message; streaming responses
        // never get one.
        val apiMessage = if (isDownload) {
            val result = response.result
            PreviewMessage(result.message, result.subMessage, result.actionText)
        } else {
            null
        }
        val mediaInfo = MediaInfo2(
            mediaCode = mediaCode, contentUrl = playUrl, type = streamType,
            contentTitle = if (!contentTitle.isNullOrBlank()) contentTitle else content?.episodeTitle,
            displayTitle = content?.displayTitle, lastViewTime = content?.lastViewTime?.toLong(),
            startDatetime = content?.scheduleStartTime, endDatetime = content?.scheduleEndTime,
            broadcastDate = content?.broadDate, episodeBroadcastDate = content?.episodeBroadDt,
            broadcastEndDate = content?.broadEndDate, sequence = content?.frequency, duration = durationMs,
            authType = response.bill?.productType, authGateInfo = streamOptions, drmOptions = widevineInfo,
            timeShiftOptions = videoFormat, thumbnailOptions = videoInfo, adOptions = contentMetadata,
            videoQualities = captions, subtitleInfo = tracks, contentInfo = metadata, logInfo = response.logInfo,
            logContentType = content?.contentType, hasSubtitles = StringFlags.isYes(stream?.hasSubtitles),
            hasMultiAudios = StringFlags.isYes(stream?.hasMultiAudios), isAudioModeAvailable = StringFlags.isYes(stream?.audioModeYn),
            isTrailer = isAlternateStream, audioLufsYn = StringFlags.isYes(stream?.audioLufsYn),
            audioTargetValue = stream?.audioTargetValue, audioCode = stream?.audioCode, audios = stream?.audios,
            audioPreference = audioPreference, ratingInfo = adsInfo, livePreviewDuration = stream?.livePreviewDuration,
            previewMessage = apiMessage, originalAudioLanguageCode = stream?.originalAudioCode
        )
        // 다운로드와 스트리밍은 정상으로 보는 응답 코드가 다르다
        val responseCode = response.result.code
        // Download accepts 000 and 170, and streaming accepts 000, 100 and 150. Example: streaming
        // code 150 with a stream returns normally, even though getMediaApiError would map 150 to
        // PreviewNotAvailable.
        val isAccepted = if (isDownload) {
            responseCode == "000" || responseCode == "170"
        } else {
            responseCode == "000" || responseCode == "100" || responseCode == "150"
        }
        // An accepted code without a stream block still fails.
        if (isAccepted && response.stream != null) {
            return mediaInfo
        }
        throw getMediaApiError(
            response.result.code,
            response.result.message ?: "",
            response.result.subMessage ?: "",
            response.result.actionText ?: "",
            mediaInfo,
            response.result.gradeCode
        )
    }

    /**
     * The shorts feed page at [url], the playlist address (its host passes ServiceDomain.rebase, so the
     * tving.server setting points it at this machine): loading, then the feed or the error.
     */
    override fun getShortsFeed(url: String): Flow<Resource> = flow<Resource> {
        // Loading is emitted before the request starts. Any exception from the request or the
        // conversion is turned into one ResourceError by the catch below, which ends the flow.
        emit(ResourceLoading)
        emit(ResourceSuccess(toShortsFeed(mediaApi.fetchUrlNoCache(ServiceDomain.rebase(url), createRandomId()))))
    }.catch { emit(ResourceError(it)) }

    /** A feed page as the shorts screen reads it: its items and categories read from their objects, its addresses and auth gate. */
    fun toShortsFeed(response: ShortsFeedResponse): ShortsFeed {
        // Items and categories arrive untyped, so each one is turned into a JSON tree and read
        // back into its typed class; a new Gson is made for every page.
        val gson = com.google.gson.Gson()
        // Null items and categories are dropped, and a missing list gives an empty one.
        val items = response.items.orEmpty().filterNotNull().map {
            toShortsContent(gson.fromJson(gson.toJsonTree(it), com.ralromex.player.core.data.dto.ShortsContentResponse::class.java))
        }
        val categories = response.categories.orEmpty().filterNotNull().map { gson.fromJson(gson.toJsonTree(it), ShortsCategory::class.java) }
        return ShortsFeed(
            items, response.nextApiUrl, response.threadId, categories, response.refreshApiUrl, response.bandModel,
            response.abtestGroup, response.authGate,
        )
    }

    /**
     * A feed item: what it plays (the Widevine stream before the plain one, as the short drama's items), its texts, group,
     * like and the error its result gives (none for a playable "000").
     */
    internal fun toShortsContent(item: com.ralromex.player.core.data.dto.ShortsContentResponse): ShortsContent {
        val stream = item.stream
        val drmOptions = toWidevineInfo(stream)
        // The address is chosen the same way as in toMediaInfo, but createUrl always gets isSecure
        // true.
        val url = (if (drmOptions != null) stream?.playback?.drm?.widevine else null) ?: stream?.playback?.nonDrm ?: ""
        // The duration is seconds times 1000, and a missing one gives 0.
        val mediaInfo = MediaInfo2(
            mediaCode = item.code,
            contentUrl = createUrl(url, true),
            type = StreamType.ShortClipType,
            contentTitle = item.title,
            duration = (item.duration ?: 0L) * 1000L,
            drmOptions = drmOptions,
            thumbnailOptions = toVideoInfo(stream?.vtt),
            logInfo = item.logInfo,
        )
        val filter = item.filter
        val group = item.group
        // Seek bar status is compared without regard to case: HIDDEN or N hides the bar, STATIC
        // fixes it, and anything else, null included, lets it seek. The error is computed from
        // this item's own result and the MediaInfo2 built above.
        return ShortsContent(
            parentCodes = item.parentCodes.orEmpty(),
            uiType = ShortsUiType(item.uiType ?: ""),
            title = item.title,
            subTitle = item.subTitle,
            description = item.description,
            imageUrl = item.imageUrl,
            imageType = item.imageType,
            isFan = item.isFan,
            button = item.button?.let {
                // The button style keeps only the colour, and a missing title or URL becomes an
                // empty string.
                ShortsButton(null, it.title ?: "", it.url ?: "", ShortsButtonStyle(null, it.style?.color), it.eventUrls)
            },
            shareLinkUrl = item.shareLinkUrl,
            contentLinkUrl = item.contentLinkUrl,
            mediaInfo = mediaInfo,
            channelCode = item.channelCode ?: "",
            duration = item.duration ?: 0L,
            parentGenre = item.parentGenre ?: "",
            genre = item.genre ?: "",
            category = item.category ?: "",
            filter = filter?.let { ShortsContentFilter(it.getImageUrl(), it.getTitle(), it.getSubTitle(), it.getMessage(), it.getDetailMessage()) },
            label = ShortsLabel(item.label?.isAD == true),
            event = item.events?.map { EventInfo(it.url ?: "", it.triggerTime ?: 0) },
            thumbnailImageUrl = item.thumbnailImageUrl ?: "",
            group = ShortsChainGroup(group?.code ?: "", group?.index ?: 0, group?.count ?: 0, group?.apiUrl ?: ""),
            seekBarStatus = when (item.seekBarStatus?.uppercase(Locale.ROOT)) {
                "HIDDEN", "N" -> ShortsMarkerState.Hidden
                "STATIC" -> ShortsMarkerState.Static
                else -> ShortsMarkerState.Seekable
            },
            like = item.like?.let { ShortsLike(it.isLiked, it.count) },
            error = getPlaybackError(item.result, mediaInfo),
        )
    }

    /**
     * Gives a decimal number from 0 to 99999998 with no padding, such as "42" or "12345678", so
     * ids differ in length.
     */
    fun createRandomId(): String {
        return random.nextInt(99999999).toString()
    }

    /** The cast manager's stream info: the cast request of [getCastMediaInfo] for the stream code. */
    override suspend fun getStreamingInfo(streamCode: String): MediaInfo2? = getCastMediaInfo(streamCode).first()

    /**
     * The debug line is written when this method is called. The fetch runs only when the flow is
     * collected, as a streaming request with fixed screen and OS codes.
     */
    fun getCastMediaInfo(mediaCode: String): Flow<MediaInfo2> {
        val message = "getCastMediaInfo() called with: mediaCode = $mediaCode"
        if (LoggerHolder.logger != null) {
            TvingLog.d("MediaInfoRepository", message, 3)
        }
        return flow {
            emit(fetchMediaInfo(mediaCode, false, false, false, null, "CSSD0600", "CSOD0900"))
        }
    }

    /**
     * Emits one download record. The result code is not checked here, and a missing download block
     * throws from requireDownload inside the flow. isResume is passed as isPurchased, so a resumed
     * download always counts as downloadable.
     */
    fun getDownloadInfo(mediaCode: String, isResume: Boolean, videoResolution: Int): Flow<DownloadInfo2> {
        val message = "getDownloadInfo() called with: mediaCode = $mediaCode, isResume = $isResume"
        if (LoggerHolder.logger != null) {
            TvingLog.d("MediaInfoRepository", message, 3)
        }
        return flow {
            // The height picks the stream code: 720 gives stream40, while 1080 or 2160 gives
            // stream50.
            val response = downloadService.downloadInfo(mediaCode, createRandomId(), downloadStreamCode(videoResolution), "N", if (isResume) "Y" else "N")
            emit(toDownloadInfo(response, mediaCode, isResume, null, null))
        }
    }

    /**
     * Emits the episodes on either side of a media code, each of which may be null.
     */
    fun getLinkedEpisodes(mediaCode: String, includeOtherSeasons: Boolean): Flow<LinkedEpisodes> {
        val message = "getLinkedEpisodes() called with: mediaCode = $mediaCode, includeOtherSeasons = $includeOtherSeasons"
        if (LoggerHolder.logger != null) {
            TvingLog.d("MediaInfoRepository", message, 3)
        }
        return flow {
            val result = contentApi.getEpisodes(mediaCode, if (includeOtherSeasons) "Y" else "N").result
            // The nearest episode on each side in this season; the neighbouring season's only when asked for.
            val previous = result.prev.firstOrNull() ?: if (includeOtherSeasons) result.prevSeasonEpisodes.lastOrNull() else null
            // With includeOtherSeasons false, an empty next list gives null even when a next
            // season exists.
            val next = result.next.firstOrNull() ?: if (includeOtherSeasons) result.nextSeasonEpisodes.firstOrNull() else null
            emit(LinkedEpisodes(previous, next))
        }
    }

    /**
     * The next start time is sent as its decimal string in the first slot, and the second slot
     * stays null.
     */
    fun getNextScheduledMediaInfo(nextDatetime: Long, mediaCode: String): Flow<MediaInfo2> {
        val message = "getNextScheduledMediaInfo() called with: mediaCode = $mediaCode, nextDatetime = $nextDatetime"
        if (LoggerHolder.logger != null) {
            TvingLog.d("MediaInfoRepository", message, 3)
        }
        return flow {
            emit(fetchScheduledMediaInfo(mediaCode, nextDatetime.toString(), null))
        }
    }

    /** The download stream a download of this video height asks for: 1080 or more "stream50", lower "stream40". */
    private fun downloadStreamCode(videoResolution: Int): String = if (videoResolution >= 1080) "stream50" else "stream40"

    /** The download info of a media code as a resource: success with the info, or the error that stopped it. */
    fun requestDownloadInfo(mediaCode: String, isResume: Boolean, videoResolution: Int): Flow<Resource> = flow {
        // Failures, including mapped API errors and a missing download block, are caught and
        // emitted as ResourceError, so the flow does not end with an exception.
        val result: Resource = try {
            val response = downloadService.downloadInfo(mediaCode, createRandomId(), downloadStreamCode(videoResolution), "N", if (isResume) "Y" else "N")
            // Any code other than 000 is turned into a typed download error here.
            if (response.result.code != "000") throw getDownloadApiError(response.result.code, response.result.message ?: "")
            ResourceSuccess(toDownloadInfo(response, mediaCode, isResume, null, null))
        } catch (e: Exception) {
            ResourceError(e)
        }
        emit(result)
    }

    /** Checks that a media code can still be downloaded, without asking for a new download. */
    fun checkDownloadInfo(mediaCode: String, videoResolution: Int): Flow<Resource> = flow {
        val result: Resource = try {
            // The check endpoint takes no request id or resume flag. The record is built as
            // purchased, so isDownloadable is always true.
            val response = downloadService.checkDownload(mediaCode, downloadStreamCode(videoResolution), "N")
            if (response.result.code != "000") throw getDownloadApiError(response.result.code, response.result.message ?: "")
            ResourceSuccess(toDownloadInfo(response, mediaCode, true, null, null))
        } catch (e: Exception) {
            ResourceError(e)
        }
        emit(result)
    }

    /**
     * The shorter side is used so orientation does not change the value: 1080 by 2400 gives 1080.
     */
    fun getScreenShortSide(): Int {
        val point: Point = getScreenSize(appInfo.context)
        return Math.min(point.x, point.y)
    }

    /**
     * HDR code list sent to the server. Code 1 is always present, and platform types 1, 2 and 4
     * add 4, 2 and 3; other platform values are ignored. Example: platform types [2, 1] give
     * "1,2,4". The first result is cached and reused for every later call.
     */
    fun getHdrTypes(): String {
        val cached = cachedHdrTypes
        if (cached != null) {
            return cached
        }
        val types = ArrayList<String>()
        types.add("1")
        for (hdrType in PlatformApiHelper.getSupportedHdrTypes(context)) {
            // 디스플레이 HDR 타입을 서버 코드로 변환
            val code = when (hdrType) {
                1 -> "4"
                2 -> "2"
                4 -> "3"
                else -> null
            }
            if (code != null) {
                types.add(code)
            }
        }
        val joined = types.sorted().joinToString(",")
        cachedHdrTypes = joined
        return joined
    }
}
