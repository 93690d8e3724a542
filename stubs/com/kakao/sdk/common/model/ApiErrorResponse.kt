// Stand-ins for Kakao SDK's error model (com.kakao.sdk:v2-common, not served): the three failures a Kakao call reports,
// each with the SDK's cause enum and, for server errors, the response body.

package com.kakao.sdk.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorResponse(
    val code: Int,
    val msg: String,
    @SerialName("api_type") val apiType: String? = null,
    @SerialName("required_scopes") val requiredScopes: List<String>? = null,
    @SerialName("allowed_scopes") val allowedScopes: List<String>? = null,
)
