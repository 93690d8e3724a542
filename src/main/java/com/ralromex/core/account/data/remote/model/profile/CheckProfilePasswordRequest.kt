package com.ralromex.core.account.data.remote.model.profile

import androidx.annotation.Keep

/**
 * 프로필 비밀번호 확인 요청 DTO.
 */
@Keep
data class CheckProfilePasswordRequest(
    val profileNo: Long,
    val profilePassword: String? = null,
)
