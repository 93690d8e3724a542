/*
 * Declares the HTTP endpoints of a media and feed service as a Retrofit interface, and Retrofit
 * generates the implementation. Each suspend method performs its request when called from a
 * coroutine and returns the parsed body. Methods with an @Url argument take the full address from
 * the caller, while the others resolve their fixed relative paths against the client's base URL.
 * Retrofit fills query and path values from the arguments.
 */
package unnamed

import com.ralromex.player.core.data.dto.MediaInfoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

internal interface MediaApi {
    /**
     * The whole request address comes from url, and the body is parsed as ShortDramaFeedResponse.
     */
    @DrmParams
    @PlayerParams
    @GET
    suspend fun fetchUrl(@Url url: String): ShortDramaFeedResponse

    /**
     * Sends the preference as the request body and declares no return type, so the caller only
     * learns whether the call succeeded or threw.
     */
    @POST("shorts/v2/shortdrama/subtitle")
    suspend fun postShortDramaSubtitle(
        @Body subtitle: ShortDramaSubtitlePreferenceRequest,
    )

    /**
     * noCache carries randomCode as a query parameter, so a new value on each call gives a
     * distinct request URL.
     */
    @DrmParams
    @PlayerParams
    @GET
    suspend fun fetchUrlNoCache(
        @Url url: String,
        @Query("noCache") randomCode: String,
    ): ShortsFeedResponse

    @DrmParams
    @PlayerParams
    @GET
    suspend fun fetchUrlData(@Url url: String): UrlDataResponse

    @DrmParams
    @PlayerParams
    @GET
    suspend fun fetchUrlPayload(@Url url: String): BandResponse

    /**
     * The media code travels as a query parameter of a POST that has no body.
     */
    @POST("stream/v3/media/stream/access/check")
    suspend fun checkMediaAccess(@Query("mediaCode") mediaCode: String): MediaInfoResponse

    @DrmParams
    @PlayerParams
    @POST("stream/v3/media/stream/clip/{mediaCode}")
    suspend fun getClipMediaInfo(
        @Path("mediaCode") mediaCode: String,
        @Query("xr") screenHeight: Int,
        @Query("dr") hdrTypes: String,
        @Query("noCache") randomCode: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): MediaInfoResponse

    @DrmParams
    @PlayerParams
    @POST("stream/v3/sports/stream/info?info=y&ndvr=N")
    suspend fun getSportsStreamInfo(
        @Query("mediaCode") mediaCode: String,
        @Query("xr") screenHeight: Int,
        @Query("dr") hdrTypes: String,
        @Query("noCache") randomCode: String,
        @Query("nextTime") nextTime: Long,
        @Query("imageRecommend") isImageRecommend: String?,
    ): MediaInfoResponse

    @DrmParams
    @PlayerParams
    @POST("stream/v3/sports/stream/info?info=y")
    suspend fun getSportsStreamInfoDetailed(
        @Query("mediaCode") mediaCode: String,
        @Query("xr") screenHeight: Int,
        @Query("dr") hdrTypes: String,
        @Query("noCache") randomCode: String,
        @Query("streamAudio") isAudioMode: Int,
        @Query("ndvr") isTimeShift: String,
        @Query("schId") timeShiftScheduleId: String,
        @Query("videoTypes") videoTypes: String,
        @Query("drmVideoTypes") secureVideoTypes: String,
        @Query("imageRecommend") isImageRecommend: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): MediaInfoResponse

    @DrmParams
    @PlayerParams
    @POST("stream/v3/sports/stream/clip/{mediaCode}")
    suspend fun getSportsClipMediaInfo(
        @Path("mediaCode") mediaCode: String?,
        @Query("xr") screenHeight: Int,
        @Query("dr") hdrTypes: String?,
        @Query("noCache") randomCode: String?,
        @Query("screenCode") screenCode: String?,
        @Query("osCode") osCode: String?,
    ): MediaInfoResponse
}
