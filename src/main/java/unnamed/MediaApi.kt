package unnamed

import com.ralromex.player.core.data.dto.MediaInfoResponse

interface MediaApi {
    /**
     * The fetch methods take their target from the url argument instead of a fixed path
     * annotation.
     */
    @d00
    @e00
    @v45
    suspend fun fetchUrl(@mzf url: String): ShortDramaFeedResponse

    @y9a("shorts/v2/shortdrama/subtitle")
    suspend fun postShortDramaSubtitle(
        @j01 subtitle: ShortDramaSubtitlePreferenceRequest,
    )

    /**
     * Callers pass a value for noCache, which is sent as a query parameter on the request.
     */
    @d00
    @e00
    @v45
    suspend fun fetchUrlNoCache(
        @mzf url: String,
        @bnb("noCache") randomCode: String,
    ): ShortsFeedResponse

    @d00
    @e00
    @v45
    suspend fun fetchUrlData(@mzf url: String): UrlDataResponse

    @d00
    @e00
    @v45
    suspend fun fetchUrlPayload(@mzf url: String): BandResponse

    @y9a("stream/v3/media/stream/access/check")
    suspend fun checkMediaAccess(@bnb("mediaCode") mediaCode: String): MediaInfoResponse

    /**
     * The mediaCode argument fills the {mediaCode} segment of the path.
     */
    @d00
    @e00
    @y9a("stream/v3/media/stream/clip/{mediaCode}")
    suspend fun getClipMediaInfo(
        @lga("mediaCode") mediaCode: String,
        @bnb("xr") screenHeight: Int,
        @bnb("dr") hdrTypes: String,
        @bnb("noCache") randomCode: String,
        @bnb("screenCode") screenCode: String,
        @bnb("osCode") osCode: String,
    ): MediaInfoResponse

    /**
     * info=y and ndvr=N are fixed in the path, so this call has no time-shift argument.
     */
    @d00
    @e00
    @y9a("stream/v3/sports/stream/info?info=y&ndvr=N")
    suspend fun getSportsStreamInfo(
        @bnb("mediaCode") mediaCode: String,
        @bnb("xr") screenHeight: Int,
        @bnb("dr") hdrTypes: String,
        @bnb("noCache") randomCode: String,
        @bnb("nextTime") nextTime: Long,
        @bnb("imageRecommend") isImageRecommend: String?,
    ): MediaInfoResponse

    /**
     * Here ndvr comes from isTimeShift, and schId from timeShiftScheduleId.
     */
    @d00
    @e00
    @y9a("stream/v3/sports/stream/info?info=y")
    suspend fun getSportsStreamInfoDetailed(
        @bnb("mediaCode") mediaCode: String,
        @bnb("xr") screenHeight: Int,
        @bnb("dr") hdrTypes: String,
        @bnb("noCache") randomCode: String,
        @bnb("streamAudio") isAudioMode: Int,
        @bnb("ndvr") isTimeShift: String,
        @bnb("schId") timeShiftScheduleId: String,
        @bnb("videoTypes") videoTypes: String,
        @bnb("drmVideoTypes") secureVideoTypes: String,
        @bnb("imageRecommend") isImageRecommend: String,
        @bnb("screenCode") screenCode: String,
        @bnb("osCode") osCode: String,
    ): MediaInfoResponse

    /**
     * Same path shape as the clip call above, but the string arguments are nullable.
     */
    @d00
    @e00
    @y9a("stream/v3/sports/stream/clip/{mediaCode}")
    suspend fun getSportsClipMediaInfo(
        @lga("mediaCode") mediaCode: String?,
        @bnb("xr") screenHeight: Int,
        @bnb("dr") hdrTypes: String?,
        @bnb("noCache") randomCode: String?,
        @bnb("screenCode") screenCode: String?,
        @bnb("osCode") osCode: String?,
    ): MediaInfoResponse
}
