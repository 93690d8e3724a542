/*
 * Builds one WatchLogRequest from the current media, a WatchLogData event and optional ad-watch
 * details, adding values from the session, network state, player speed, ad id and app info held in
 * the constructor. buildEvent works out each field in turn and returns null only when data.mode is
 * none of the five handled mode classes. The companion helpers choose type-dependent values:
 * offset is null and duration is 0 for LiveType, CatchupType and LinearType, and blank strings
 * become null.
 */
package unnamed

import kotlin.math.max

/**
 * 재생 정보와 앱/세션/네트워크/광고 상태로부터 [WatchLogRequest]를 생성한다.
 */
class PlaybackLogBuilder(
    val appInfo      : AppInfo,
    val playerFlows  : PlayerSettings,
    val networkState : NetworkStateProvider,
    val sessionInfo  : LazyViewModel,
    val adState      : AdMetadataStore,
    val userInfo     : TvingConfig,
) {

    /**
     * 재생 정보 → WatchLogRequest
     *
     * 재생 모드가 알 수 없는 유형이면 null을 반환한다.
     *
     * @param media   : 현재 재생 메타
     * @param owner   : 요청 주체
     * @param data    : 재생 이벤트 정보
     * @param adWatch : 광고 시청 정보
     */
    fun buildEvent(
        media   : MediaInfo2,
        owner   : LayoutOwner,
        data    : WatchLogData,
        adWatch : AdWatchState?,
    ): WatchLogRequest? {
        val ownerId   = owner.id
        val mediaId   = media.id
        val type      = media.type
        val meta      = media.meta
        // Uses the type-specific id from contentIdOf, then drops blank results, so an empty id is
        // sent as null.
        val contentId = nullIfBlank(contentIdOf(media))

        // session() is called separately for the member number, the token and expireTime, and each
        // field takes its value from its own call.
        val memberNo = sessionInfo.session().memberNo.toString()
        val token    = sessionInfo.session().token

        val compId : String = media.comp ?: ""

        // Null for the three listed types; for any other type a position of -500 becomes 0.
        val offset   : Long? = clampOffset(data.position, media)
        val duration : Long? = durationOf(media)

        // The checks run in order, so an InterruptType item gets M0103 even when downloaded, and
        // only a downloaded item of another type gets M0200.
        val cell = when {
            type == InterruptType.INSTANCE   -> "M0103"
            data.downloadState.isDownloaded -> "M0200"
            else                             -> "M0100"
        }

        val pmda = TextJoiner.join(userInfo.prefix, appInfo.version())
        val pfid = PlayerMode.resolve(media, data.playInfo).code

        // Any network type other than WIFI, including no network, gives CSCD0900.
        val cscd = if (networkState.currentType() == NetworkType.WIFI) "CSCD0100" else "CSCD0900"
        val cssd = if (userInfo.options.secure.isEnabled()) "CSSD0300" else "CSSD0200"
        val csse = NetworkCodes.codeOf(networkState.currentType())

        val expireTime : Long = sessionInfo.session().expireTime

        // Types outside the six listed fall to an empty string, which nullIfBlank turns into null.
        val csmd : String? = nullIfBlank(
            when (type) {
                VodType.INSTANCE, QuickVodType.INSTANCE, EpisodeType.INSTANCE, ClipType.INSTANCE ->
                    "CSMD0100"
                PreviewType.INSTANCE -> "CSMD0200"
                ShortsType.INSTANCE  -> "CSMD1000"
                else                 -> ""
            }
        )

        val csep : String? = meta?.episodeName

        // Accepts any Number but narrows it to Float first, so a Double speed of 1.1 comes out as
        // 1.100000023841858.
        val videoSpeed : Double = (playerFlows.speed.value as Number).toFloat().toDouble()

        val accu : String? = nullIfBlank(adState.adCid.value as String?)

        val crid = appInfo.code

        val dvid : String? = meta?.channelId

        val edvn : String = meta?.programName ?: ""

        val timestamp = TimeFormatter.format(System.currentTimeMillis())

        // The download check wins, so a downloaded DVR item gets ondl or offdl based on
        // connectivity, not ndvr.
        val remark : String? = when {
            data.isDownload -> if (networkState.isConnected()) "ondl" else "offdl"
            type == DvrType.INSTANCE || type == DvrReplayType.INSTANCE -> "ndvr"
            type == QuickVodType.INSTANCE -> "qvod"
            else           -> null
        }

        val deviceId = appInfo.deviceId()

        val qvpl = appInfo.deviceId()

        // FocusMode splits on data.isFocused; any other mode is reported through
        // ErrorReporter2.unreachable and makes the whole build return null.
        val foreGround : String = when (data.mode) {
            is DefaultMode,
            is FullMode,
            is PipMode,
            is MiniMode  -> "NORMAL"
            is FocusMode -> if (data.isFocused) "FOCUS" else "UNFOCUS"
            else         -> { ErrorReporter2.unreachable(); return null }
        }

        // 0 이하의 값은 보내지 않는다.
        val rank : Int? = meta
            ?.let { it.rank?.takeIf { value -> value > 0 } }

        val offlineFlag = data.offlineFlag
        val pipFlag     = data.pipFlag

        // Each ad field is null when adWatch is null and also when its value is blank.
        val aaid = nullIfBlank(adWatch?.aaid)
        val apsv = nullIfBlank(adWatch?.apsv)
        val appv = nullIfBlank(adWatch?.appv)
        val osvn = nullIfBlank(adWatch?.osvn)
        val cpcd = nullIfBlank(adWatch?.cpcd)
        val psch = nullIfBlank(adWatch?.psch)
        val ejpc = nullIfBlank(adWatch?.ejpc)
        val osnm = nullIfBlank(adWatch?.osnm)

        // Taken from the event's own owner, which is separate from the owner parameter used for
        // ownerId.
        val rpwk : String? = data.owner?.id

        // The arguments are positional, so their order must match WatchLogRequest's constructor;
        // aaid is passed after ejpc, not in the order it was computed above.
        return WatchLogRequest(
            ownerId,
            mediaId,
            contentId,
            memberNo,
            token,
            compId,
            offset,
            duration,
            cell,
            pmda,
            pfid,
            cscd,
            cssd,
            csse,
            expireTime,
            csmd,
            csep,
            videoSpeed,
            accu,
            crid,
            remark,
            dvid,
            edvn,
            timestamp,
            deviceId,
            qvpl,
            foreGround,
            rank,
            offlineFlag,
            pipFlag,
            apsv,
            appv,
            osvn,
            cpcd,
            psch,
            ejpc,
            aaid,
            osnm,
            rpwk,
        )
    }

    /**
     * JvmStatic exposes these helpers to Java callers as static methods.
     */
    companion object {

        /** 일부 유형은 offset을 보내지 않고(null), 그 외에는 0 미만을 0으로 맞춘다. */
        @JvmStatic
        fun clampOffset(position: Long, media: MediaInfo2): Long? =
            when (media.type) {
                LiveType.INSTANCE,
                CatchupType.INSTANCE,
                LinearType.INSTANCE -> null
                else                -> max(position, 0L)
            }

        /** Content 식별자. */
        @JvmStatic
        fun contentIdOf(media: MediaInfo2): String? = when (media.type) {
            EpisodeType.INSTANCE -> media.meta?.episodeId
            // A MovieType item with a null contentId falls back to programId, but a blank
            // contentId does not, since the elvis operator skips only null; buildEvent then turns
            // the blank into null.
            MovieType.INSTANCE   -> media.meta?.contentId ?: media.meta?.programId
            else                 -> media.meta?.contentId
        }

        /** 전체 재생 길이. */
        @JvmStatic
        fun durationOf(media: MediaInfo2): Long? = when (media.type) {
            // These four types always report 0 and ignore meta.duration; every other type may
            // return null when meta is missing.
            LiveType.INSTANCE, CatchupType.INSTANCE, LinearType.INSTANCE, ZeroDurationType.INSTANCE -> 0L
            else -> media.meta?.duration
        }

        /** null 또는 빈 문자열 → null 변환. */
        @JvmStatic
        fun nullIfBlank(value: String?): String? =
            if (value != null && !StringUtils2.isBlank(value)) value else null
    }
}
