// Stand-ins for Kakao SDK's error model (com.kakao.sdk:v2-common, not served): the three failures a Kakao call reports,
// each with the SDK's cause enum and, for server errors, the response body.

package com.kakao.sdk.common.model

/** Base of every Kakao SDK failure; [msg] is its message. */
sealed class KakaoSdkError(val msg: String) : RuntimeException(msg)

/** A failure inside the SDK on the device (cancelled by the user, unsupported, no token...). */
class ClientError(val reason: ClientErrorCause, msg: String = reason.toString()) : KakaoSdkError(msg)

/** A failure reported by the Kakao authorization server. */
class AuthError(val statusCode: Int, val reason: AuthErrorCause, val response: AuthErrorResponse) :
    KakaoSdkError(response.errorDescription ?: response.error)

/** A failure reported by a Kakao API. */
class ApiError(val statusCode: Int, val reason: ApiErrorCause, val response: ApiErrorResponse) : KakaoSdkError(response.msg)
