package com.ralromex.core.webkit.js.model

/**
 * Each subclass is one action the web page asks the app to take after a call. Unknown keeps the
 * unrecognised type string instead of failing.
 */
sealed class NextAction {

    /**
     * @param url 웹뷰에서 열릴 url
     */
    data class Webview(val url: String) : NextAction()

    /**
     * @param url 플로팅 웹뷰에서 열릴 url
     * @param nativeAnimated 네이티브 애니메이션 적용 여부
     */
    data class FloatingWebview(
        val url: String,
        val nativeAnimated: Boolean = false
    ) : NextAction()

    data class Deeplink(
        val url: String,
    ) : NextAction()

    /**
     * @param url 결제 웹뷰에서 열릴 url
     */
    data class Paywall(val url: String) : NextAction()

    data class Shorts(
        val code: String,
        val params: String?,
        val screenName: String?,
    ) : NextAction()

    /**
     * 결과 데이터
     *
     * @param isSuccess 성공 여부
     * @param value 결과 데이터
     */
    data class Result(
        val isSuccess: Boolean,
        val value: Value
    ) : NextAction() {
        enum class Value {
            RELOAD,
            RELOAD_AND_PLAY,
            UNKNOWN;

            companion object {
                /**
                 * Matching is exact and case-sensitive. Null, an empty string or any other
                 * spelling such as "Reload" maps to UNKNOWN rather than failing, so callers must
                 * handle UNKNOWN.
                 */
                fun from(raw: String?): Value {
                    return when (raw) {
                        "reload" -> RELOAD
                        "reloadAndPlay" -> RELOAD_AND_PLAY
                        else -> UNKNOWN
                    }
                }
            }
        }
    }

    data class Unknown(val type: String) : NextAction()
}
