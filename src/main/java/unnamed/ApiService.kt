package unnamed

interface ApiService {

    /**
     * JSON bodies declare their content type per call; the multipart upload below sets none.
     */
    @RequestHeaders("Content-Type: application/json")
    @PostRequest("/v3/watch")
    suspend fun postWatch(@BodyParam requestBody: JsonObject)

    @RequestHeaders("Content-Type: application/json")
    @PostRequest("/v3/lasttime")
    suspend fun postLastTime(@BodyParam requestBody: ReactionRequest)

    @RequestHeaders("Content-Type: application/json")
    @PostRequest("/v3/downloadlog")
    suspend fun postDownloadLog(@BodyParam requestBody: LikeRequest)

    @PostRequest("/v3/offline")
    @MultipartRequest
    suspend fun uploadOfflineFile(
        @PartParam file: DislikeRequest
    )
}
