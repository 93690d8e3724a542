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
import com.ralromex.player.core.data.dto.ContentItemDto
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

import java.security.SecureRandom
import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 비디오 스트리밍 및 다운로드에 필요한 비디오 메타데이터, URL, 재생 정보를 조회하는 리포지토리.
 */
class MediaInfoRepository(
    val context: Context,
    dependencies: MediaRepositoryDependencies,
    apis: MediaApis,
    dataSources: DataSources,
    val deviceInfoHolder: DeviceInfoHolder,
) : PlaybackSourceProvider {

    var cachedHdrTypes: String? = null
    var cachedVideoCodecs: String? = null
    var cachedSecureVideoCodecs: String? = null
    val mediaApiHolder: MediaApiHolder = dependencies.core.mediaApiHolder
    val deviceInfo: DeviceInfo = dependencies.core.deviceInfo
    val playbackUrlResolver: PlaybackUrlResolver = dependencies.core.playbackUrlResolver
    val configHolder: ConfigHolder = dependencies.platform.configHolder
    val appInfo: AppInfo = dependencies.platform.appInfo
    val screenMirroringChecker: ScreenMirroringChecker = dependencies.platform.screenMirroringChecker
    val codecProbe: CodecProbe = dependencies.device.codecProbe
    val tvingConfig: TvingConfig = dependencies.device.tvingConfig
    val mediaInfoApi: MediaInfoApi = apis.mediaInfoApi
    val playbackInfoApi: PlaybackInfoApi = apis.playbackInfoApi
    val contentApi: ContentApi = apis.contentApi
    val downloadService: MediaDownloadService = apis.downloadService
    val httpDataSource: HttpDataSourceImpl = dataSources.httpDataSource
    val uiHelpers: UiHelpers = dataSources.uiHelpers
    val random: SecureRandom = SecureRandom()

    companion object {
        val RESERVED_QUERY_KEYS: List<String> = listOf("sgn.xr", "sgn.dr", "sgn.vc", "sgn.ac", "sgn.ch")

        fun toVideoInfo(dto: MediaInfoResponse.Stream.VideoInfoDto?): VideoInfo? {
            if (dto != null) {
                return VideoInfo(dto.code ?: "", dto.url ?: "")
            }
            return null
        }

        fun createWatermarkOptions(key: String?, value: String?): WatermarkOptions? {
            if (key != null && !key.isBlank() && value != null && !value.isBlank()) {
                return WatermarkOptions(key, value)
            }
            return null
        }

        fun requireDownload(response: DownloadInfoResponse): DownloadInfoResponse.Download {
            val download = response.download
            if (download == null) {
                val message = "requireDownload: download is null. code = ${response.result.code}"
                LoggerHolder.logger?.error("MediaInfoRepository", message, true)
                throw UnknownApiError(response.result.message ?: "")
            }
            return download
        }

        fun copyNonEmptyMaps(map: Map<String, Map<String, String>>?): LinkedHashMap<String, Map<String, String>>? {
            if (map != null) {
                val result = LinkedHashMap<String, Map<String, String>>(map.size)
                for ((key, value) in map) {
                    // Blank values are dropped from each inner map, but an inner map left empty is
                    // still kept. Only a null or empty outer map returns null.
                    result[key] = value.filterValues { !it.isBlank() }
                }
                if (result.isNotEmpty()) {
                    return result
                }
            }
            return null
        }

        fun getPlaybackError(result: ResultInfo, mediaInfo: MediaInfo2): com.ralromex.player.core.domain.player.PlayerError? {
            // Any code other than "000" maps to an API error. A "000" response with a blank or
            // missing playUrl still counts as an error.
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
            val playUrl = mediaInfo.playUrl
            if (playUrl != null && !playUrl.isBlank()) {
                return null
            }
            return ContentUrlNotAvailable("")
        }

        fun convertAds(ads: AdsDto): AdsInfo {
            val mainRequest = AdsMainRequest(ads.main?.url ?: "", ads.main?.method ?: "", ads.main?.body ?: "")
            val requests = ads.requests?.map { AdsRequest(it.url ?: "", it.method ?: "", it.body ?: "") } ?: emptyList()
            val impressions = ads.impressions?.map { AdsTrackingUrl(it.url ?: "") } ?: emptyList()
            val clicks = ads.clicks?.map { AdsTrackingUrl(it.url ?: "") } ?: emptyList()
            // If the server omits these values, the defaults are a 1000 ms interval and a 4000 ms
            // timeout.
            val interval = ads.interval ?: 1000L
            val timeout = ads.timeout ?: 4000L
            return AdsInfo(mainRequest, requests, impressions, clicks, interval, timeout)
        }

        fun toFeatureFlags(flags: FeatureFlagsDto?): FeatureFlags {
            return FeatureFlags(
                flags?.canLike == true,
                flags?.canShare == true,
                flags?.canComment == true,
                flags?.canDownload == true,
                flags?.canBookmark == true,
                flags?.canCast == true,
                flags?.showTitle == true,
                flags?.showSubtitle == true,
                flags?.isFree == true || flags?.isPromotion == true,
                flags?.isAdult == true
            )
        }

        fun getDownloadApiError(code: String, message: String): ApiError {
            val log = "getDownloadApiError() called with: code = $code, message = $message"
            if (LoggerHolder.logger != null) {
                TvingLog.d("MediaInfoRepository", log, 3)
            }
            // Download errors are looked up by code. Any code not listed here falls through and is
            // logged as an unknown error.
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

        internal fun createDrmInfo(licenseUrl: String?, headerKey: String?, headerValue: String?, isDrm: Boolean): DrmInfo? {
            // DRM info is created only when DRM is flagged and the license URL, header key and
            // header value are all non-blank. If any one of them is missing, no DRM info is
            // produced.
            if (isDrm && licenseUrl != null && !licenseUrl.isBlank() && headerKey != null && !headerKey.isBlank()
                && headerValue != null && !headerValue.isBlank()
            ) {
                return DrmInfo(licenseUrl, headerKey, headerValue)
            }
            return null
        }

        internal fun toWidevineInfo(stream: MediaInfoResponse.Stream?): WidevineInfo? {
            val drmYn = stream?.drmYn
            val isDrm = "Y" == drmYn?.uppercase(Locale.ROOT)
            val widevine = stream?.playback?.drmPlayback?.drmConfig?.entries
                ?.firstOrNull { it.type.equals("Widevine", ignoreCase = true) }
            val drmInfo = createDrmInfo(widevine?.licenseUrl, widevine?.headerKey, widevine?.headerValue, isDrm)
            return if (drmInfo != null) WidevineInfo(drmInfo.licenseUrl, drmInfo.drmHeaderKey, drmInfo.drmHeaderValue) else null
        }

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
            // Codes "151" and "152" both map to the same membership-upgrade error and share the
            // code label "151/152". Any code not listed falls through to PlayerUnknownApiError and
            // is logged as an error.
            when (code) {
                "000" -> error("getMediaApiError must not be called for success code")
                "001" -> return PlayerNotInServiceRegion(message, actionText, mediaInfo)
                "010" -> return PlayerNotLoggedIn(message, actionText, mediaInfo)
                "011" -> return PlayerNotAllowedToChildren(message, actionText, mediaInfo)
                "012" -> {
                    var rating: ContentRating? = null
                    if (gradeCode != null && !gradeCode.isBlank()) {
                        // A grade code with no matching ContentRating entry leaves the rating as
                        // null instead of failing.
                        rating = ContentRating.entries.firstOrNull { it.code == gradeCode }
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
            val errorLog = "getMediaApiError: Unknown error code: $code, message: $message, mediaInfo: $mediaInfo"
            LoggerHolder.logger?.error("MediaInfoRepository", errorLog, true)
            return PlayerUnknownApiError("UnknownApiError", message, actionText, mediaInfo)
        }

        internal fun classifyStreamType(
            mediaCode: String,
            response: MediaInfoResponse,
            isTimeShift: Boolean,
            isFastChannel: Boolean
        ): StreamType {
            val freeYn = response.content?.freeYn
            val isFree = "Y" == freeYn?.uppercase(Locale.ROOT)
            val playType = response.result.playType
            val statusCode = response.content?.statusCode
            // For LIVE, the restricted status "CPCS0300" takes priority over time-shift and
            // fast-channel handling. Time-shift is checked before fast-channel, so a stream with
            // both flags becomes LiveTimeShiftFastChannelType.
            if (playType == "LIVE") {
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
                // A restricted preview always becomes the generic PreviewType. An unrestricted
                // preview is classified by media-code prefix: "M" means movie and "C" means live.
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
            // The free flag is checked before the media-code prefixes, so free movies and free
            // clips are classified as FreeType.
            if (isFree) {
                return FreeType
            }
            if (mediaCode.startsWith("M")) {
                return MovieType
            }
            // "SB" is checked before "L". Any other prefix falls back to VodType.
            if (mediaCode.startsWith("SB")) {
                return ShortClipType
            }
            if (mediaCode.startsWith("L")) {
                return ClipType
            }
            return VodType
        }

        fun findCaip0400Value(response: DownloadInfoResponse): String? {
            return response.content.movieImages?.firstOrNull { it.code == "CAIP0400" }?.url
        }
    }

    suspend fun fetchMediaInfo(
        mediaCode: String,
        isDownload: Boolean,
        isAutoPlay: Boolean,
        isTimeShift: Boolean,
        position: String?,
        screenCode: String?,
        osCode: String?
    ): MediaInfo2 {
        val requestId = createRandomId()
        val isFastChannel = deviceInfo.isFastChannel(mediaCode)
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
            playbackInfoApi.getMediaInfo(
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
        val mediaInfo = toMediaInfo(response, mediaCode, requestId, isDownload, isTimeShift, isFastChannel)
        checkScreenMirroring(mediaInfo, isDownload)
        return mediaInfo
    }

    fun resolveEpisodeCode(programCode: String, response: EpisodeLookupResponse): String {
        val data = response.data
        if (data != null) {
            // 요청 유형에 맞는 회차를 고른다
            val episode = when (data.type) {
                "firstEpisode" -> data.firstEpisode
                "last_episode" -> data.lastEpisode
                "latest_episode" -> data.latestEpisode
                "tving_live" -> data.liveEpisode
                "free_episode" -> data.freeEpisode
                else -> null
            }
            val episodeCode = episode?.code
            if (episodeCode != null) {
                return episodeCode
            }
        }
        throw EpisodeCodeNotFound(programCode)
    }

    suspend fun fetchNextMediaInfo(mediaCode: String, first: String?, second: String?): MediaInfo2 {
        val requestId = createRandomId()
        val screenSize = getScreenShortSide()
        val hdrTypes = getHdrTypes()
        val response = playbackInfoApi.getNextMediaInfo(mediaCode, screenSize, hdrTypes, requestId, first, second)
        val mediaInfo = toMediaInfo(response, mediaCode, requestId, false, false, false)
        checkScreenMirroring(mediaInfo, false)
        return mediaInfo
    }

    suspend fun fetchScheduledMediaInfo(mediaCode: String, first: String?, second: String?): MediaInfo2 {
        val requestId = createRandomId()
        val screenSize = getScreenShortSide()
        val hdrTypes = getHdrTypes()
        val response = playbackInfoApi.getScheduledMediaInfo(mediaCode, screenSize, hdrTypes, requestId, first, second)
        val mediaInfo = toMediaInfo(response, mediaCode, requestId, false, false, false)
        checkScreenMirroring(mediaInfo, false)
        return mediaInfo
    }

    fun logProgramCodeRequested(programCode: String) {
        val message = "Program code requested to player: $programCode"
        // Logging failures are swallowed so that reporting a program code never breaks the caller.
        // The exception is created only to record a stack trace and is never thrown.
        runCatching {
            val exception = IllegalArgumentException(message)
            if (LoggerHolder.logger != null) {
                TvingLog.w("MediaInfoRepository", "$message: $exception", 3)
                Logger.log("MediaInfoRepository", message)
                Logger.recordException(exception) { key("programCode", programCode) }
            }
        }
    }

    fun getVideoCodecs(isSecure: Boolean): String {
        val probe = codecProbe
        try {
            val codecs = ArrayList<String>()
            val avcSupported = probe.isSupported(AvcCodec(isSecure))
            // "h264" is always added whether or not AVC is reported as supported, because the
            // server must always receive at least one codec.
            codecs.add("h264")
            val avcLog = CodecLogs.format("AVC supported: $avcSupported", isSecure)
            LoggerHolder.logger?.info("MediaInfoRepository", avcLog, true)
            val hevcSupported = probe.isSupported(HevcCodec(isSecure))
            if (hevcSupported) {
                codecs.add("hevc")
            }
            val hevcLog = CodecLogs.format("HEVC supported: $hevcSupported", isSecure)
            LoggerHolder.logger?.info("MediaInfoRepository", hevcLog, true)
            val av1Supported = probe.isSupported(Av1Codec(isSecure))
            if (av1Supported) {
                codecs.add("av1")
            }
            val av1Log = CodecLogs.format("AV1 supported: $av1Supported", isSecure)
            LoggerHolder.logger?.info("MediaInfoRepository", av1Log, true)
            // Codec names are joined with "|", for example "h264|hevc". This differs from the
            // comma-separated numeric ids used for sgn.vc in createUrl.
            return codecs.joinToString("|")
        } catch (e: Exception) {
            val failLog = CodecLogs.format("Failed to get video codec info", isSecure)
            LoggerHolder.logger?.error("MediaInfoRepository", failLog, e, true)
            // On any probe failure, only "h264" is sent, so the request still carries a codec
            // list.
            return "h264"
        }
    }

    fun toShortDramaItem(item: ContentItemDto): ShortDramaItem {
        val mediaCode = item.mediaCode ?: ""
        val title = item.title ?: ""
        val subtitle = item.subtitle ?: ""
        val imageUrl = item.imageUrl ?: ""
        val sourceUrl = item.stream?.playback?.drmPlayback?.url ?: item.stream?.playback?.url ?: ""
        val code = item.mediaCode ?: ""
        val itemTitle = item.title
        val playUrl = createUrl(sourceUrl, true)
        val billingUrl = item.stream?.billingUrl
        val drmYn = item.stream?.drmYn
        val coverImages = CoverImages(posterUrl = item.imageUrl)
        val metadata = MediaMetadata2(coverImages = coverImages, drmYn = drmYn, billingUrl = billingUrl)
        val extras = item.extras
        val widevineInfo = toWidevineInfo(item.stream)
        val mediaInfo = MediaInfo2(
            mediaCode = code,
            contentUrl = playUrl,
            type = ShortDramaType,
            contentTitle = itemTitle,
            drmOptions = widevineInfo,
            contentInfo = metadata,
            logInfo = extras
        )
        val featureFlags = toFeatureFlags(item.permissions)
        val logline = item.logline
        val description = item.description
        return ShortDramaItem(mediaCode, imageUrl, subtitle, title, mediaInfo, featureFlags, logline, description)
    }

    fun toImageUrl(path: String): String? {
        if (path.isBlank()) {
            return null
        }
        // The path replaces the encoded path of the image base URL and is not encoded again, so it
        // must already be URL-safe.
        return Uri.parse(mediaApiHolder.imageBaseUrl()).buildUpon().encodedPath(path).toString()
    }

    fun createUrl(url: String, isSecure: Boolean): String {
        if (url.isBlank()) {
            return url
        }
        // 기존 서명 파라미터를 지우고 기기·코덱 정보를 다시 붙인다
        val uri = Uri.parse(url)
        val builder = uri.buildUpon().clearQuery()
        val queryParameterNames = uri.queryParameterNames
        val keptNames = queryParameterNames.filter { !RESERVED_QUERY_KEYS.contains(it) }
        for (name in keptNames) {
            builder.appendQueryParameter(name, uri.getQueryParameter(name))
        }
        // Every query parameter whose name is in RESERVED_QUERY_KEYS was dropped above, so the
        // display, codec and channel values appended from here on replace any values the input URL
        // carried instead of duplicating them. The device and player parameters are not in that
        // list, so if the input URL already carries them they appear twice.
        val withDevice = builder.appendQueryParameter("sgn.osn", tvingConfig.osName)
            .appendQueryParameter("sgn.osv", Build.VERSION.RELEASE)
            .appendQueryParameter("sgn.dvm", Build.MODEL + "|" + Build.DEVICE)
        val withPlayer = withDevice.appendQueryParameter("sgn.apv", appInfo.appVersion())
            .appendQueryParameter("sgn.pln", "exo")
            .appendQueryParameter("sgn.plv", "2.11.1")
        val withDisplay = withPlayer.appendQueryParameter("sgn.xr", getScreenShortSide().toString())
            .appendQueryParameter("sgn.dr", getHdrTypes())
        // Video codec ids are probed once per security mode and then cached for the life of this
        // instance. Secure and non-secure results are kept apart because the probe receives the
        // isSecure flag and may answer differently for each.
        var videoCodecs = if (isSecure) cachedSecureVideoCodecs else cachedVideoCodecs
        val probe = codecProbe
        if (videoCodecs == null) {
            val codecIds = ArrayList<String>()
            // The result of the AVC probe is ignored and id "1" is always added, so the list is
            // never empty. For example, a device that supports HEVC but not AV1 sends "1,2".
            probe.isSupported(AvcCodec(isSecure))
            codecIds.add("1")
            if (probe.isSupported(HevcCodec(isSecure))) {
                codecIds.add("2")
            }
            if (probe.isSupported(Av1Codec(isSecure))) {
                codecIds.add("3")
            }
            // Sorting the ids keeps the value stable regardless of probe order. It is a plain
            // string sort, which is correct only while every id is a single digit.
            videoCodecs = codecIds.sorted().joinToString(",")
            if (isSecure) {
                cachedSecureVideoCodecs = videoCodecs
            } else {
                cachedVideoCodecs = videoCodecs
            }
        }
        val withVideoCodecs = withDisplay.appendQueryParameter("sgn.vc", videoCodecs)
        val audioCodecIds = ArrayList<String>()
        val aac = AacCodec
        // As with AVC, AAC support is probed but not checked, so audio id "1" is always present.
        // If AC-3 and E-AC-3 are supported, the result is "1,2,3".
        probe.isSupported(aac)
        audioCodecIds.add("1")
        val ac3 = Ac3Codec
        if (probe.isSupported(ac3)) {
            audioCodecIds.add("2")
        }
        val eac3 = Eac3Codec
        if (probe.isSupported(eac3)) {
            audioCodecIds.add("3")
        }
        val ac4 = Ac4Codec
        if (probe.isSupported(ac4)) {
            audioCodecIds.add("4")
        }
        val withAudioCodecs = withVideoCodecs.appendQueryParameter("sgn.ac", audioCodecIds.sorted().joinToString(","))
        // This is an unchecked cast. It throws ClassCastException if codecProbe is any other
        // CodecProbe implementation.
        val defaultProbe = probe as DefaultCodecProbe
        val maxChannels = listOf<MediaCodecType>(aac, ac3, eac3, ac4).maxOfOrNull { defaultProbe.maxChannelCount(it) }
        // If no maximum channel count is available, two channels are sent.
        val withChannels = withAudioCodecs.appendQueryParameter("sgn.ch", (maxChannels ?: 2).toString())
        val withAds = withChannels.appendQueryParameter("ads.ad_id", deviceInfoHolder.adId)
            .appendQueryParameter("ads.product_id", appInfo.productId())
        return withAds.toString()
    }

    fun checkScreenMirroring(mediaInfo: MediaInfo2, isDownload: Boolean) {
        if (!isDownload) {
            val streamOptions = mediaInfo.streamOptions
            if (streamOptions != null) {
                // The mirroring check runs only for streams whose options include a key containing
                // "chromecast", and never runs for downloads.
                if (streamOptions.keys.any { it.contains("chromecast") }) {
                    // If the mirroring check itself fails, playback is allowed rather than
                    // blocked.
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

    fun toShortDramaSection(sectionType: String?, section: ShortDramaSectionDto): ShortDramaSection {
        val badges = section.badges ?: emptyList()
        val title = section.title ?: ""
        if (sectionType != null) {
            when (sectionType) {
                "SHORT_DRAMA_LASTS" -> {
                    val items = (section.items ?: emptyList()).map { item ->
                        LastsItem(
                            item.mediaCode ?: "",
                            item.programCode ?: "",
                            item.title ?: "",
                            item.imageUrl ?: "",
                            item.viewedAt,
                            item.lastPosition,
                            item.episodeNumber ?: 0,
                            item.totalEpisodes ?: 0,
                            item.episodeLabel ?: "",
                            toFeatureFlags(item.permissions)
                        )
                    }
                    return LastsSection(badges, title, sectionType, items)
                }
                "SHORT_DRAMA_FULLSCREEN" -> {
                    val items = (section.items ?: emptyList()).map { toShortDramaItem(it) }
                    return FullscreenSection(badges, title, sectionType, items)
                }
                "SHORT_DRAMA_CATEGORY" -> {
                    val items = (section.items ?: emptyList()).map { item ->
                        CategoryItem(item.title ?: "", item.categoryCode ?: "", item.isSelected == true)
                    }
                    return CategorySection(badges, title, sectionType, items)
                }
                "SHORT_DRAMA_PHRASE" -> {
                    val items = (section.items ?: emptyList()).map { item ->
                        PhraseItem(
                            item.mediaCode ?: "",
                            item.title ?: "",
                            item.imageUrl ?: "",
                            item.tags ?: emptyList(),
                            item.description ?: "",
                            toFeatureFlags(item.permissions)
                        )
                    }
                    val tags = (section.tags ?: emptyList()).map { tag ->
                        PhraseTag(tag.name ?: "", tag.code ?: "", tag.isSelected == true)
                    }
                    return PhraseSection(title, sectionType, badges, items, tags)
                }
                "SHORT_DRAMA_CARD" -> {
                    val items = (section.items ?: emptyList()).map { toShortDramaItem(it) }
                    return CardSection(badges, title, sectionType, items)
                }
            }
        }
        // A null or unknown section type produces an OtherSection that keeps only the title and
        // badges. Its items are dropped.
        return OtherSection(section.title ?: "", sectionType ?: "", badges)
    }

    fun toDownloadInfo(
        response: DownloadInfoResponse,
        mediaCode: String,
        isPurchased: Boolean,
        url: String?,
        watermarkOptions: WatermarkOptions?
    ): DownloadInfo2 {
        val episodeType = EpisodeDownloadType
        val movieType = MovieDownloadType
        val download = requireDownload(response)
        val isDrm = "Y" == response.content.drmYn?.uppercase(Locale.ROOT)
        // requireDownload throws UnknownApiError when the download block is absent, so the rest of
        // this mapping can rely on it being present.
        val drmPlayback = requireDownload(response).drm.playback
        val widevine = drmPlayback?.config?.entries?.firstOrNull { it.type.equals("Widevine", ignoreCase = true) }
        val drmInfo = createDrmInfo(widevine?.licenseUrl, widevine?.headerKey, widevine?.headerValue, isDrm)
        val widevineInfo = if (drmInfo != null) {
            WidevineInfo(drmInfo.licenseUrl, drmInfo.drmHeaderKey, drmInfo.drmHeaderValue)
        } else {
            null
        }
        val videoInfoDto = download.videoInfo
        val videoInfo = if (videoInfoDto != null) VideoInfo(videoInfoDto.code, videoInfoDto.url) else null
        // Media codes starting with "M" are movies, and every other code is treated as an episode.
        val downloadType: DownloadType = if (mediaCode.startsWith("M")) movieType else episodeType
        val downloadUrl = when (downloadType) {
            episodeType -> response.content.contentUrl
            movieType -> response.content.movieUrl
            else -> throw NoWhenBranchMatchedException()
        }
        val posterUrl = findCaip0400Value(response)
        val thumbnailUrl = when (downloadType) {
            episodeType -> {
                val image = response.content.episodeImages?.firstOrNull { it.code == "CAIE0400" }
                image?.url ?: findCaip0400Value(response)
            }
            movieType -> {
                val images = response.content.movieImages?.associate { it.code to it.url } ?: emptyMap()
                // Movie thumbnails try image codes in the fixed order CAIM0400, CAIM2400,
                // CAIM2500, CAIM2600. Episodes fall back to the poster image CAIP0400.
                images["CAIM0400"] ?: images["CAIM2400"] ?: images["CAIM2500"] ?: images["CAIM2600"]
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val tracks = download.tracks?.map { track ->
            ShortDramaBadgeDtoHolder(
                track.id, track.name, track.url, "Y" == track.defaultYn?.uppercase(Locale.ROOT), -1, "", ""
            )
        } ?: emptyList()
        val adsConfig = download.adsConfig
        val adsInfo = if (adsConfig != null) convertAds(adsConfig) else null
        val selectedQuality = download.qualities?.firstOrNull { "Y" == it.selectedYn?.uppercase(Locale.ROOT) }?.value ?: ""
        val isPermanent = response.purchase.periodType == "PERMANENT"
        val duration = response.content.duration
        val fileSize = response.content.fileSize
        val contentTitle = response.content.title
        val programName = response.content.programName ?: ""
        val episodeName = response.content.episodeName
        val movieUrl = response.content.movieUrl
        val channelCode = response.content.channelCode ?: ""
        val channelName = response.content.channelName ?: ""
        val genre = response.content.genre ?: ""
        val grade = response.content.grade ?: ""
        val episodeNumber = response.content.episodeNumber
        val drmYn = response.content.drmYn
        val rating = response.content.rating
        val playUrl = if (url != null) createUrl(url, widevineInfo != null) else null
        val signedUrl = playUrl ?: ""
        val isHighQuality = "Y" == download.highQualityYn?.uppercase(Locale.ROOT)
        val downloadId = download.downloadId
        // Permanent purchases never expire, so Long.MAX_VALUE stands in for no expiry time.
        val expireTime = if (isPermanent) Long.MAX_VALUE else TimeConverter.toEpochMillis(download.expireTime)
        val licenseKey = download.licenseKey
        val releaseDate = response.content.releaseDate
        val startTime = download.startTime
        val requestId = response.result.requestId ?: ""
        val productType = response.purchase.productType
        val productName = response.purchase.productName
        val price = response.purchase.price
        val periodType = response.purchase.periodType
        val isAutoRenew = "Y" == response.purchase.autoRenewYn?.uppercase(Locale.ROOT)
        // A TVOD product counts as purchased even when the caller passed false.
        val isPurchasedContent = if (!isPurchased) {
            response.purchase.productType.uppercase(Locale.ROOT) == "TVOD"
        } else {
            true
        }
        return DownloadInfo2(
            mediaCode, downloadType, downloadUrl, duration, 0L, fileSize, contentTitle, programName, episodeName,
            movieUrl, channelCode, channelName, genre, grade, episodeNumber, downloadId, licenseKey, selectedQuality,
            releaseDate, drmYn, rating, expireTime, startTime, price, signedUrl, isHighQuality, posterUrl,
            thumbnailUrl, null, null, productName, requestId, productType, periodType, isAutoRenew,
            isPurchasedContent, widevineInfo, watermarkOptions, videoInfo, tracks, adsInfo
        )
    }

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
        val usesAlternateUrl = StreamTypes.usesAlternateUrl(streamType)
        val sourceUrl: String
        val isAlternateStream: Boolean
        val widevineInfo: WidevineInfo?
        val alternateUrl = playback?.alternateUrl
        // The alternate URL is used only when the stream type allows it and the URL is not blank.
        // The alternate stream carries no Widevine info, so createUrl is later called with
        // isSecure false for it.
        if (usesAlternateUrl && alternateUrl != null && !alternateUrl.isBlank()) {
            sourceUrl = alternateUrl
            isAlternateStream = true
            widevineInfo = null
        } else {
            widevineInfo = toWidevineInfo(response.stream)
            sourceUrl = playback?.drmPlayback?.url ?: playback?.url ?: ""
            isAlternateStream = false
        }
        val resolvedUrls = playbackUrlResolver.resolve(sourceUrl, mediaCode, requestId)
        val watermarkKey = resolvedUrls.watermarkKey
        val defaultWatermark = resolvedUrls.defaultWatermark
        val defaultUrl = resolvedUrls.defaultUrl
        val primaryUrl = resolvedUrls.primaryUrl
        // The primary URL is chosen only if the app has not forced the default stream and the
        // primary URL is not blank. The default URL and its watermark are always kept in
        // fallbackStream either way.
        val usePrimaryUrl = !appInfo.useDefaultStream() && primaryUrl != null && !primaryUrl.isBlank()
        val resolvedUrl = if (usePrimaryUrl) {
            ResolvedUrl(primaryUrl, resolvedUrls.primaryLicense, resolvedUrls.primaryWatermark)
        } else {
            ResolvedUrl(defaultUrl, resolvedUrls.defaultLicense, defaultWatermark)
        }
        val watermarkOptions = createWatermarkOptions(watermarkKey, resolvedUrl.watermark)
        val defaultWatermarkOptions = createWatermarkOptions(watermarkKey, defaultWatermark)
        val fallbackStream = FallbackStream(defaultUrl, defaultWatermarkOptions)
        val videoInfo = toVideoInfo(response.stream?.videoInfo)
        val isHdr = "Y" == response.content?.hdrYn?.uppercase(Locale.ROOT)
        // This value is read from the same hdrYn field as isHdr, so the two flags are always
        // equal.
        val isHdrFormat = "Y" == response.content?.hdrYn?.uppercase(Locale.ROOT)
        // If the server sends no interval, 120 is used.
        val interval = response.stream?.interval?.toInt() ?: 120
        val videoFormat = VideoFormat(interval, 0, isHdrFormat, isHdr)
        val adBreaks = response.ads?.breaks?.map { AdBreakInfo(it.start, it.end, it.count, it.id) } ?: emptyList()
        val adDisplayConfig = AdDisplayConfig(
            response.ads?.display?.skin,
            response.ads?.display?.logo,
            response.ads?.display?.position
        )
        val ads = response.ads
        val contentMetadata = if (ads != null) {
            ContentMetadata(
                ads.categoryCode, ads.genreCode, ads.adChannelCode, ads.vendorCode, ads.contentCode,
                ads.episodeCode, ads.programCode, ads.userType, ads.membership, adBreaks, ads.ageGroup, ads.gender,
                ads.contentType, ads.adPlatform, ads.region, ads.title, ads.keywords, ads.adServer, ads.adUnit,
                ads.network, ads.pageUrl, ads.placement, ads.position, ads.duration, ads.episodeTitle,
                ads.channelName, adDisplayConfig, ads.clipType, ads.videoId, ads.rating
            )
        } else {
            null
        }
        val tracks = response.stream?.tracks?.mapIndexed { index, track ->
            ShortDramaBadgeDtoHolder(
                track.id ?: "",
                track.name ?: "",
                track.url ?: "",
                "Y" == track.defaultYn?.uppercase(Locale.ROOT),
                index,
                track.language ?: "",
                track.type ?: ""
            )
        }
        val adsInfo = response.stream?.adsConfig?.let { convertAds(it) }
        val content = response.content
        val playType = response.result.playType
        val programCode = content?.programCode
        val programName = content?.programName
        val statusCode = content?.statusCode
        val isStatus0400 = content?.statusCode == "CPCS0400"
        val contentTitle = content?.contentTitle
        // A blank content title falls back to the ads title.
        val title = if (contentTitle != null && !contentTitle.isBlank()) contentTitle else response.ads?.title
        val episodeTitle = content?.episodeTitle
        val channelCode = content?.channelCode
        val channelName = content?.channelName
        val coverImages = when (streamType) {
            LiveType, LivePreviewType, LiveFastChannelType, LiveTimeShiftType, LiveTimeShiftFastChannelType,
            LiveRestrictedType -> {
                CoverImages(
                    content?.channelLogo?.let { toImageUrl(it) },
                    content?.stillImage?.let { toImageUrl(it) },
                    content?.posterImage?.let { toImageUrl(it) }
                )
            }
            FreeType, VodType, PreviewType, PrereleaseType -> {
                // A blank thumbnail falls back to the still image.
                var thumbnail = content?.thumbnailImage
                if (thumbnail == null || thumbnail.isBlank()) {
                    thumbnail = content?.stillImage
                }
                CoverImages(
                    thumbnailUrl = thumbnail?.let { toImageUrl(it) },
                    posterUrl = content?.posterImage?.let { toImageUrl(it) }
                )
            }
            MovieType, MoviePreviewType -> {
                CoverImages(
                    thumbnailUrl = content?.previewThumbnail?.let { toImageUrl(it) },
                    posterUrl = content?.previewPoster?.let { toImageUrl(it) }
                )
            }
            ShortClipType, ClipType -> {
                CoverImages(thumbnailUrl = content?.images?.firstOrNull()?.url?.let { toImageUrl(it) })
            }
            ExternalType, ShortDramaType -> CoverImages()
            else -> throw NoWhenBranchMatchedException()
        }
        val synopsis = content?.synopsis
        val parentSynopsis = content?.parent?.synopsis
        val displaySynopsis = if (parentSynopsis != null && !parentSynopsis.isBlank()) parentSynopsis else synopsis
        val seasonTitle = content?.parent?.seasonTitle
        val seasonNumber = content?.seasonNumber
        val drmYn = content?.drmYn
        val duration: Long? = content?.duration?.toLong()
        val band = response.billing?.band
        val billingUrl = response.stream?.billingUrl
        val customData = response.stream?.customData ?: ""
        val billType = response.billing?.billType
        val billingDescription = response.billing?.description
        val introStart = content?.introStart
        val introEnd = content?.introEnd
        val endingStart = content?.endingStart
        val recapStart = content?.recapStart
        val recapEnd = content?.recapEnd
        val creditStart = content?.creditStart
        val category = content?.category
        val subcategory = content?.subcategory
        val description = content?.description
        val fallbackDescription = content?.fallbackDescription
        val displayDescription = if (description != null && !description.isBlank()) description else fallbackDescription
        val summary = content?.summary
        val fallbackSummary = content?.fallbackSummary
        val displaySummary = if (summary != null && !summary.isBlank()) summary else fallbackSummary
        val genreName = content?.genreName
        val countryName = content?.countryName
        val makerName = content?.makerName
        val freeYn = content?.freeYn
        val isLive = StringFlags.isYes(content?.liveYn)
        val isPlayable = StringFlags.isYes(content?.playableYn ?: "Y")
        val hasNext = StringFlags.isYes(content?.nextYn)
        val hasPreview = StringFlags.isYes(content?.previewYn)
        val hasSubtitle = StringFlags.isYes(content?.subtitleYn)
        val notice = content?.notice?.let {
            NoticeInfo(
                it.title ?: "",
                it.message ?: "",
                it.buttonText ?: "",
                it.linkUrl ?: "",
                it.imageUrl ?: "",
                it.type ?: "",
                it.code ?: "",
                it.expireTime?.let { time -> TimeConverter.toEpochMillis(time) }
            )
        }
        val metadata = MediaMetadata2(
            playType, programCode, null, programName, title, episodeTitle, statusCode, isStatus0400, channelCode,
            channelName, displaySynopsis, coverImages, seasonTitle, category, subcategory, displayDescription,
            displaySummary, seasonNumber, drmYn, duration, band, billingUrl, customData, billType,
            billingDescription, introStart, introEnd, endingStart, recapStart, recapEnd, creditStart, genreName,
            countryName, freeYn, makerName, isLive, isPlayable, notice, hasNext, hasPreview, hasSubtitle
        )
        val resolvedPlayUrl = resolvedUrl.url
        val playUrl = if (resolvedPlayUrl != null) createUrl(resolvedPlayUrl, widevineInfo != null) else null
        val displayTitle = content?.title
        val displaySubtitle = content?.displaySubtitle
        val previewDuration: Long? = content?.previewDuration?.toLong()
        val startTime: Long? = content?.parent?.startTime?.let { TimeConverter.toEpochMillis(it) }
        val endTime: Long? = content?.parent?.endTime?.let { TimeConverter.toEpochMillis(it) }
        val mediaId = content?.mediaId
        val contentId = content?.contentId
        val contentType = content?.contentType
        val episodeNumber = content?.seasonNumber
        // The duration is converted from seconds to milliseconds before the Long conversion, so 90
        // becomes 90000. A missing duration gives 0.
        val durationMs: Long = ((content?.duration ?: 0) * 1000).toLong()
        val serverRequestId = response.result.requestId
        val streamOptions = copyNonEmptyMaps(response.streamOptions)
        val captions = response.stream?.captions?.map { caption ->
            val state: PlaybackState = when (caption.kind) {
                1 -> PlaybackStateFirstPlay
                2 -> PlaybackStateLive
                3 -> PlaybackStateVod
                else -> PlaybackStateNone
            }
            val language = caption.language ?: ""
            val captionUrl = caption.url ?: ""
            val isDefault = "Y" == caption.defaultYn?.uppercase(Locale.ROOT)
            val isForced = "Y" == caption.forcedYn?.uppercase(Locale.ROOT)
            // Negative caption positions are treated as absent.
            val start = caption.position?.start?.takeIf { it >= 0 }
            val end = caption.position?.end?.takeIf { it >= 0 }
            VideoQualityInfo(state, language, captionUrl, isDefault, isForced, start, end)
        }
        val extras = response.extras
        val ageRating = content?.ageRating
        val isChatEnabled = StringFlags.isYes(response.stream?.chatYn)
        val isReplayEnabled = StringFlags.isYes(response.stream?.replayYn)
        val isSkipEnabled = StringFlags.isYes(response.stream?.skipYn)
        val policyCode = response.stream?.policyCode
        val audioLanguage = response.stream?.audioLanguage
        val isOptionEnabled = if (isAlternateStream) {
            StringFlags.isYes(response.stream?.alternateOption?.enabledYn)
        } else {
            StringFlags.isYes(response.stream?.optionYn)
        }
        val episodeCount = response.stream?.episodeCount
        val licenses = response.stream?.licenses?.map { license ->
            val id = license.id ?: ""
            val licenseUrl = license.url ?: ""
            val key = license.key ?: ""
            val value = license.value ?: ""
            var encoded = license.data
            val data: ByteArray? = if (encoded != null) {
                // Blank license data is treated as missing. Base64 that fails to decode becomes
                // null instead of throwing.
                if (encoded.isBlank()) {
                    encoded = null
                }
                if (encoded != null) {
                    runCatching { Base64.decode(encoded, Base64.NO_WRAP) }.getOrNull()
                } else {
                    null
                }
            } else {
                null
            }
            val startRatio = license.startRatio ?: 0.0
            val endRatio = license.endRatio ?: 0.0
            // The raw license.key is passed again here alongside key. Both are set to the same
            // value, "" when the key is null.
            LicenseMeta(id, licenseUrl, license.key ?: "", value, data, startRatio, endRatio, key)
        }
        val preference = response.stream?.audioPreference?.value
        val audioPreference = if (preference != null) {
            val streamLanguage = response.stream?.audioLanguage
            // The preference language "default" means that the stream's own audio language is
            // used, so in that case matches is true whenever that language is present.
            val language = if (preference.language != "default") preference.language else streamLanguage
            val type = preference.type
            val matches = if (language != null && !language.isBlank() && streamLanguage != null && !streamLanguage.isBlank()) {
                language.equals(streamLanguage, ignoreCase = true)
            } else {
                false
            }
            PreferenceInfo(language, type, matches)
        } else {
            null
        }
        val streamId = response.stream?.streamId
        val apiMessage = if (isDownload) {
            val result = response.result
            ApiMessage(result.message, result.subMessage, result.actionText)
        } else {
            null
        }
        val mediaInfo = MediaInfo2(
            mediaCode, playUrl, streamType, displayTitle, displaySubtitle, previewDuration, startTime, endTime,
            contentId, contentType, mediaId, episodeNumber, durationMs, serverRequestId, streamOptions,
            widevineInfo, watermarkOptions, videoFormat, videoInfo, contentMetadata, fallbackStream, captions,
            tracks, metadata, extras, ageRating, isChatEnabled, isReplayEnabled, isSkipEnabled, isAlternateStream,
            isOptionEnabled, episodeCount, policyCode, licenses, audioPreference, adsInfo, resolvedUrl.license,
            usePrimaryUrl, streamId, apiMessage, audioLanguage
        )
        // 다운로드와 스트리밍은 정상으로 보는 응답 코드가 다르다
        val responseCode = response.result.code
        // Downloads accept "000" and "170". Streaming accepts "000", "100" and "150", so some
        // non-success codes still return MediaInfo instead of throwing. A response with no stream
        // is rejected even when its code is accepted.
        val isAccepted = if (isDownload) {
            responseCode == "000" || responseCode == "170"
        } else {
            responseCode == "000" || responseCode == "100" || responseCode == "150"
        }
        if (isAccepted && response.stream != null) {
            return mediaInfo
        }
        // The fully built mediaInfo is attached to the error so callers can still show titles and
        // images for rejected content. A code of "000" with no stream reaches getMediaApiError,
        // and that function throws IllegalStateException for "000".
        throw getMediaApiError(
            response.result.code,
            response.result.message ?: "",
            response.result.subMessage ?: "",
            response.result.actionText ?: "",
            mediaInfo,
            response.result.gradeCode
        )
    }

    fun createRandomId(): String {
        // This produces a request id between 0 and 99999998, sent unpadded, so it can have fewer
        // than eight digits.
        return random.nextInt(99999999).toString()
    }

    override fun getCastMediaInfo(mediaCode: String): Flow<MediaInfo2> {
        val message = "getCastMediaInfo() called with: mediaCode = $mediaCode"
        if (LoggerHolder.logger != null) {
            TvingLog.d("MediaInfoRepository", message, 3)
        }
        return flow {
            // Cast requests always use a fixed screen code and OS code, and are never treated as
            // downloads, autoplay or time-shift.
            emit(fetchMediaInfo(mediaCode, false, false, false, null, "CSSD0600", "CSOD0900"))
        }
    }

    override fun getDownloadInfo(mediaCode: String, isResume: Boolean): Flow<DownloadInfo2> {
        val message = "getDownloadInfo() called with: mediaCode = $mediaCode, isResume = $isResume"
        if (LoggerHolder.logger != null) {
            TvingLog.d("MediaInfoRepository", message, 3)
        }
        return flow {
            val response = downloadService.getDownloadInfo(mediaCode, isResume)
            // isResume is passed as isPurchased, so a resumed download always counts as purchased.
            emit(toDownloadInfo(response, mediaCode, isResume, null, null))
        }
    }

    override fun getLinkedEpisodes(mediaCode: String, includeOtherSeasons: Boolean): Flow<LinkedEpisodes> {
        val message = "getLinkedEpisodes() called with: mediaCode = $mediaCode, includeOtherSeasons = $includeOtherSeasons"
        if (LoggerHolder.logger != null) {
            TvingLog.d("MediaInfoRepository", message, 3)
        }
        return flow {
            emit(contentApi.getLinkedEpisodes(mediaCode, includeOtherSeasons))
        }
    }

    override fun getNextScheduledMediaInfo(nextDatetime: Long, mediaCode: String): Flow<MediaInfo2> {
        val message = "getNextScheduledMediaInfo() called with: mediaCode = $mediaCode, nextDatetime = $nextDatetime"
        if (LoggerHolder.logger != null) {
            TvingLog.d("MediaInfoRepository", message, 3)
        }
        return flow {
            // The next air time in epoch milliseconds is sent as a decimal string.
            emit(fetchScheduledMediaInfo(mediaCode, nextDatetime.toString(), null))
        }
    }

    fun getScreenShortSide(): Int {
        val point: Point = DisplayUtils.getScreenSize(appInfo.context)
        // The short side of the screen is used so the reported value does not depend on
        // orientation.
        return Math.min(point.x, point.y)
    }

    fun getHdrTypes(): String {
        val cached = cachedHdrTypes
        if (cached != null) {
            return cached
        }
        val types = ArrayList<String>()
        types.add("1")
        // "1" is always included. Display HDR types 1, 2 and 4 map to server codes "4", "2" and
        // "3". For example, a display supporting 1 and 2 sends "1,2,4".
        for (hdrType in HdrUtils.getSupportedHdrTypes(context)) {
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
        // The cached value is never invalidated, so HDR support is read once per instance.
        cachedHdrTypes = joined
        return joined
    }
}
