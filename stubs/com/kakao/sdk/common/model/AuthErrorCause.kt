// Stand-ins for Kakao SDK's error model (com.kakao.sdk:v2-common, not served): the three failures a Kakao call reports,
// each with the SDK's cause enum and, for server errors, the response body.

package com.kakao.sdk.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AuthErrorCause {
    @SerialName("invalid_request") InvalidRequest,
    @SerialName("invalid_client") InvalidClient,
    @SerialName("invalid_scope") InvalidScope,
    @SerialName("invalid_grant") InvalidGrant,
    @SerialName("misconfigured") Misconfigured,
    @SerialName("unauthorized") Unauthorized,
    @SerialName("access_denied") AccessDenied,
    @SerialName("server_error") ServerError,
    Unknown,
}
