/*
 * Declares Retrofit suspend endpoints for media downloads. Both endpoints build their query from
 * string parameters and decode a DownloadInfoResponse.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface MediaDownloadService {
    @GET("v2/media/download/info")
    @Headers("Cache-Control: no-cache", "Pragma: no-cache")
    suspend fun downloadInfo(
        @Query("mediaCode") mediaCode: String,
        @Query("noCache") randomCode: String,
        @Query("downloadStreamCode") downloadCode: String,
        @Query("migrationYn") isMigration: String,
        @Query("resumeYn") isRenew: String,
    ): DownloadInfoResponse

    /**
     * Unlike downloadInfo, this sends no resume flag and no cache headers.
     */
    @GET("v2/media/download/check")
    suspend fun checkDownload(
        @Query("mediaCode") mediaCode: String,
        @Query("downloadStreamCode") downloadCode: String,
        @Query("migrationYn") isMigration: String,
    ): DownloadInfoResponse
}
