// Stand-ins for Kakao SDK's error model (com.kakao.sdk:v2-common, not served): the three failures a Kakao call reports,
// each with the SDK's cause enum and, for server errors, the response body.

package com.kakao.sdk.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiErrorCause {
    @SerialName("-1") InternalError,
    @SerialName("-2") IllegalParams,
    @SerialName("-3") UnsupportedApi,
    @SerialName("-401") InvalidToken,
    @SerialName("-402") InsufficientScope,
    Unknown,
}
