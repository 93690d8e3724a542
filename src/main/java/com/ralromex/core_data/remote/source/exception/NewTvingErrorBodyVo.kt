package com.ralromex.core_data.remote.source.exception

import androidx.annotation.Keep

@Keep
data class NewTvingErrorBodyVo(
    /**
     * 티빙 오류 코드 (문자열 포맷)
     */
    val code: String?,

    /**
     * 오류 메시지
     */
    val message: String?,

    /**
     * 상세 메시지
     */
    val detailMessage: String?
)
