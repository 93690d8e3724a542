package com.ralromex.core.account.data.remote.model.profile

import androidx.annotation.Keep

/**
 * 프로필 비밀번호 재설정 요청 DTO.
 */
@Keep
data class ResetProfilePasswordRequest(
    val profileNo: Long,
    val password: String,
    val nextProfilePassword: String,
)
