package com.ralromex.core.webkit.js

import com.ralromex.core.webkit.js.model.ImageShareResult
import com.ralromex.logger.TvingLog

/**
 * WebView `@JavascriptInterface` 의 이미지 payload(base64) 상한 가드.
 *
 * 상한 초과 시 `payloadTooLarge` 결과를 만들어 웹 측에 돌려줄 수 있게 한다.
 */
internal object ImagePayloadGuard {

    /** 이미지 payload 상한(문자 수). */
    const val MAX_PAYLOAD_CHARS = 10 * 1024 * 1024

    /** Gson 파싱 없이 응답에 echo 할 requestId 를 best-effort 로 추출한다. */
    private val REQUEST_ID_REGEX = Regex("\"requestId\"\\s*:\\s*\"([^\"]*)\"")

    /** [jsonString] 길이가 상한을 넘으면 true. 비용 없는 길이 체크. */
    fun isTooLarge(jsonString: String): Boolean = jsonString.length > MAX_PAYLOAD_CHARS

    /**
     * 상한 초과 시 `payloadTooLarge` 결과를 로그와 함께 생성한다.
     *
     * 로그에는 jsonString 원문을 넣지 않고 길이만 남긴다.
     */
    fun tooLargeResult(tag: String, method: String, jsonString: String): ImageShareResult? {
        // Only the length is logged, never the payload. For example, 10,485,761 > 10,485,760 (10 *
        // 1024 * 1024).
        TvingLog.e("$tag : $method payload 상한 초과 (length=${jsonString.length} > $MAX_PAYLOAD_CHARS)")
        // The result may be null; callers then send no rejection at all.
        return ImageShareResult.orNull(extractRequestId(jsonString), "payloadTooLarge")
    }

    /**
     * 거부 시 echo 할 requestId 만 정규식으로 추출한다. 찾지 못하거나 비어 있으면 null.
     */
    private fun extractRequestId(jsonString: String): String? =
        REQUEST_ID_REGEX.find(jsonString)?.groupValues?.getOrNull(1)?.takeIf { it.isNotEmpty() }
}
