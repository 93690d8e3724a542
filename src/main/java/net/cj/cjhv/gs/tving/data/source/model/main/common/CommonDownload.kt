package net.cj.cjhv.gs.tving.data.source.model.main.common

import androidx.annotation.Keep

/**
 * 파일명 : CommonDownload.kt
 * 파일 설명: 서버에서 내려주는 json data 의 다운로드 정보 data class
 **/
@Keep
data class CommonDownload(
    val mcp_code: String,
    val price: CommonPrice,
    val scp_code: String
)
