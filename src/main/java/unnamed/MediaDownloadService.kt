package unnamed

/**
 * Retrofit endpoints for media downloads; the flag parameters are sent as plain strings, so
 * callers supply the exact text the server expects.
 */
interface MediaDownloadService {
    @GET("v2/media/download/info")
    @CacheControlNoCache
    @PragmaNoCache
    suspend fun downloadInfo(
        @Query("mediaCode") mediaCode: String,
        @Query("noCache") randomCode: String,
        @Query("downloadStreamCode") downloadCode: String,
        @Query("migrationYn") isMigration: String,
        @Query("resumeYn") isRenew: String,
    ): DownloadInfoResponse

    /**
     * Same response type as downloadInfo, but no noCache parameter or no-cache headers are sent
     * here.
     */
    @GET("v2/media/download/check")
    suspend fun checkDownload(
        @Query("mediaCode") mediaCode: String,
        @Query("downloadStreamCode") downloadCode: String,
        @Query("migrationYn") isMigration: String,
    ): DownloadInfoResponse
}
