// Stand-ins for Kakao SDK's error model (com.kakao.sdk:v2-common, not served): the three failures a Kakao call reports,
// each with the SDK's cause enum and, for server errors, the response body.

package com.kakao.sdk.common.model

enum class ClientErrorCause { Cancelled, IllegalState, BadParameter, TokenNotFound, NotSupported, Unknown }
