// Stand-ins for Kakao SDK's error model (com.kakao.sdk:v2-common, not served): the three failures a Kakao call reports,
// each with the SDK's cause enum and, for server errors, the response body.
package com.kakao.sdk.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Base of every Kakao SDK failure; [msg] is its message. */
sealed class KakaoSdkError(val msg: String) : RuntimeException(msg)

/** A failure inside the SDK on the device (cancelled by the user, unsupported, no token...). */
class ClientError(val reason: ClientErrorCause, msg: String = reason.toString()) : KakaoSdkError(msg)

/** A failure reported by the Kakao authorization server. */
class AuthError(val statusCode: Int, val reason: AuthErrorCause, val response: AuthErrorResponse) :
    KakaoSdkError(response.errorDescription ?: response.error)

/** A failure reported by a Kakao API. */
class ApiError(val statusCode: Int, val reason: ApiErrorCause, val response: ApiErrorResponse) : KakaoSdkError(response.msg)

enum class ClientErrorCause { Cancelled, IllegalState, BadParameter, TokenNotFound, NotSupported, Unknown }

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

@Serializable
enum class ApiErrorCause {
    @SerialName("-1") InternalError,
    @SerialName("-2") IllegalParams,
    @SerialName("-3") UnsupportedApi,
    @SerialName("-401") InvalidToken,
    @SerialName("-402") InsufficientScope,
    Unknown,
}

@Serializable
data class AuthErrorResponse(
    val error: String,
    @SerialName("error_description") val errorDescription: String? = null,
)

@Serializable
data class ApiErrorResponse(
    val code: Int,
    val msg: String,
    @SerialName("api_type") val apiType: String? = null,
    @SerialName("required_scopes") val requiredScopes: List<String>? = null,
    @SerialName("allowed_scopes") val allowedScopes: List<String>? = null,
)
