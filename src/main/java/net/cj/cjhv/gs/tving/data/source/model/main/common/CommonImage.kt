package net.cj.cjhv.gs.tving.data.source.model.main.common

import androidx.annotation.Keep

/**
 * 파일명 : CommonImage.kt
 * 파일 설명: 서버에서 내려주는 json data 의 image 정보 data class
 **/
@Keep
data class CommonImage(
    val code: String?,
    val url: String?,
    val url2: Any?
)
