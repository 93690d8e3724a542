package net.cj.cjhv.gs.tving.data.source.model.main.common

import androidx.annotation.Keep

/**
 * 파일명 : CommonPrice.kt
 * 파일 설명: 서버에서 내려주는 json data 의 가격 정보 data class
 **/
@Keep
data class CommonPrice(
    val appstore: Int?,
    val collect: Int?,
    val krw: Int?,
    val playstore: Int?,
    val rental: Int?,
    val usd: Int?
)
