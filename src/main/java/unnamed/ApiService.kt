/*
 * Declares four Retrofit POST calls under /v3 as suspend functions returning Unit, so callers get
 * no response body. Three send a JsonObject as a JSON request body, and one uploads a single
 * multipart part to the offline endpoint.
 */
package unnamed

import okhttp3.MultipartBody
import retrofit2.http.Body as BodyParam
import retrofit2.http.Headers as RequestHeaders
import retrofit2.http.Multipart as MultipartRequest
import retrofit2.http.POST as PostRequest
import retrofit2.http.Part as PartParam

interface ApiService {

    @RequestHeaders("Content-Type: application/json")
    @PostRequest("/v3/watch")
    suspend fun postWatch(@BodyParam requestBody: JsonObject)

    @RequestHeaders("Content-Type: application/json")
    @PostRequest("/v3/lasttime")
    suspend fun postLastTime(@BodyParam requestBody: JsonObject)

    @RequestHeaders("Content-Type: application/json")
    @PostRequest("/v3/downloadlog")
    suspend fun postDownloadLog(@BodyParam requestBody: JsonObject)

    /**
     * The file arrives as a prebuilt MultipartBody.Part, so the caller sets its name and media
     * type.
     */
    @PostRequest("/v3/offline")
    @MultipartRequest
    suspend fun uploadOfflineFile(
        @PartParam file: MultipartBody.Part
    )
}
