/*
 * Retrofit declaration of the stream-info calls. Each one is a POST whose inputs all travel as
 * query parameters, and the path's fixed query keeps info=y. Because the functions suspend, they
 * return the parsed MediaInfoResponse, and a non-2xx reply throws HttpException. Retrofit drops a
 * null @Query value from the URL, so a null screenCode, osCode, schId, nextTime or imageRecommend
 * leaves that key out.
 */
package unnamed

import com.ralromex.player.core.data.dto.MediaInfoResponse
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The stream-info endpoints of VOD, live and downloaded media, beside [MediaApi]'s clip and sports
 * ones; the same query names (xr screen short side, dr HDR types, noCache request id, ...).
 */
internal interface MediaInfoApi {
    /**
     * The path adds download=y. There is no streamAudio or ndvr parameter here, so the server gets
     * neither the audio-only mode nor the time-shift flag for a download.
     */
    @DrmParams
    @PlayerParams
    @POST("stream/v3/media/stream/info?info=y&download=y")
    suspend fun getDownloadMediaInfo(
        @Query("mediaCode") mediaCode: String,
        @Query("xr") screenHeight: Int,
        @Query("dr") hdrTypes: String,
        @Query("noCache") randomCode: String,
        @Query("videoTypes") videoTypes: String,
        @Query("drmVideoTypes") secureVideoTypes: String,
        @Query("imageRecommend") isImageRecommend: String,
        @Query("screenCode") screenCode: String?,
        @Query("osCode") osCode: String?,
    ): MediaInfoResponse

    /** A fast channel: schId is the time-shift schedule to start from. */
    @DrmParams
    @PlayerParams
    @POST("stream/v3/media/stream/info?info=y")
    suspend fun getMediaInfo(
        @Query("mediaCode") mediaCode: String,
        @Query("xr") screenHeight: Int,
        @Query("dr") hdrTypes: String,
        @Query("noCache") randomCode: String,
        @Query("streamAudio") isAudioMode: Int,
        @Query("ndvr") isTimeShift: String,
        @Query("schId") timeShiftScheduleId: String?,
        @Query("videoTypes") videoTypes: String,
        @Query("drmVideoTypes") secureVideoTypes: String,
        @Query("imageRecommend") isImageRecommend: String,
        @Query("screenCode") screenCode: String?,
        @Query("osCode") osCode: String?,
    ): MediaInfoResponse

    /**
     * Takes the same parameters as getMediaInfo except schId, so no time-shift schedule is sent.
     */
    @DrmParams
    @PlayerParams
    @POST("stream/v3/media/stream/info?info=y")
    suspend fun getVodMediaInfo(
        @Query("mediaCode") mediaCode: String,
        @Query("xr") screenHeight: Int,
        @Query("dr") hdrTypes: String,
        @Query("noCache") randomCode: String,
        @Query("streamAudio") isAudioMode: Int,
        @Query("ndvr") isTimeShift: String,
        @Query("videoTypes") videoTypes: String,
        @Query("drmVideoTypes") secureVideoTypes: String,
        @Query("imageRecommend") isImageRecommend: String,
        @Query("screenCode") screenCode: String?,
        @Query("osCode") osCode: String?,
    ): MediaInfoResponse

    /** The stream that follows the given one on its channel. */
    @DrmParams
    @PlayerParams
    @POST("stream/v3/media/stream/info?info=y&ndvr=N")
    suspend fun getNextMediaInfo(
        @Query("mediaCode") mediaCode: String,
        @Query("xr") screenHeight: Int,
        @Query("dr") hdrTypes: String,
        @Query("noCache") randomCode: String,
        @Query("nextTime") nextTime: String?,
        @Query("imageRecommend") isImageRecommend: String?,
    ): MediaInfoResponse

    /** The stream a channel airs at nextTime. */
    @DrmParams
    @PlayerParams
    @POST("stream/v3/media/stream/info?info=y&ndvr=N")
    suspend fun getScheduledMediaInfo(
        @Query("mediaCode") mediaCode: String,
        @Query("xr") screenHeight: Int,
        @Query("dr") hdrTypes: String,
        @Query("noCache") randomCode: String,
        @Query("nextTime") nextTime: String?,
        @Query("imageRecommend") isImageRecommend: String?,
    ): MediaInfoResponse
}
