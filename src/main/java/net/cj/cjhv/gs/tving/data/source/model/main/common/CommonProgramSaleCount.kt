package net.cj.cjhv.gs.tving.data.source.model.main.common

import androidx.annotation.Keep

/**
 * 파일명 : CommonProgramSaleCount.kt
 * 파일 설명: 서버에서 내려주는 json data 의 program sale count 정보 data class
 **/
@Keep
data class CommonProgramSaleCount(
    val day: Int?,
    val hour: Int?,
    val noParseDay: Long?,
    val noParseHour: Int?,
    val noParseWeek: Long?,
    val total: Int?,
    val week: Int?
)
