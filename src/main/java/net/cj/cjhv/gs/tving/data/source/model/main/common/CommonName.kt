package net.cj.cjhv.gs.tving.data.source.model.main.common

import androidx.annotation.Keep

/**
 * 파일명 : CommonName.kt
 * 파일 설명: 서버에서 내려주는 json data 의 이름 정보 data class
 **/
@Keep
data class CommonName(
    val en: String?,
    val ko: String?,
    val prefix_ko: Any?
)
