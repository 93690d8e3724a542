package net.cj.cjhv.gs.tving.data.source.model.main.common

import androidx.annotation.Keep

/**
 * 파일명 : CommonEtc.kt
 * 파일 설명: 서버에서 내려주는 json data 의 ETC 정보 data class
 **/
@Keep
data class CommonEtc(
    val awayteam: String?,
    val awayteam_name: String?,
    val hometeam: String?,
    val hometeam_name: String?,
    val pickle_yn: String?,
    val teamcode: String?,
    val teamcode_name: String?
)
