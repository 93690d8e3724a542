package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName as Aliases

/**
 * 플로팅 웹뷰 정보 객체
 *
 * @property url 오픈할 웹뷰 주소
 * @property nativeAnimated 네이티브 애니매이션 사용 여부 (기본값 false)
 */
data class OpenFloatingWebViewInfo(
    @Aliases("url")
    val url: String,
    @Aliases("nativeAnimated")
    val nativeAnimated: Boolean = false
)
