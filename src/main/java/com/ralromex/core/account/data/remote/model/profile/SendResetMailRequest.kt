package com.ralromex.core.account.data.remote.model.profile

import androidx.annotation.Keep

/**
 * 프로필 재설정 메일 발송 요청 DTO.
 */
@Keep
data class SendResetMailRequest(
    val profileNo: Long,
)
