/*
 * Fetches provisioning info through one Retrofit GET. The caller picks the poc path segment, and
 * menuVersion travels as a request header rather than a query value.
 */
package com.ralromex.core.data.remote.source.service

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import unnamed.ProvisionInfoResponse
import unnamed.TvingResponse

/**
 * | 항목        | 내용                                    |
 * |---------|----------------------------------------|
 * | path    | /gw/api/{poc}/provisioning             |
 * | method  | GET                                    |
 * | 비고      | path Param : /gw/api/{poc}/...         |
 */
interface ProvisionApiService {
    /**
     * Although poc is typed nullable, Retrofit rejects a null path value with an
     * IllegalArgumentException before any request is sent.
     */
    @GET("/gw/api/{poc}/provisioning")
    suspend fun getProvisionInfo(
        @Header("menuVersion") menuVersion: String,
        @Path("poc") poc: String?,
    ): TvingResponse<ProvisionInfoResponse>
}
