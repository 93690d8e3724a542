package com.ralromex.core.account.data.remote.model.profile

import androidx.annotation.Keep

/**
 * 프로필 수정/비밀번호 변경 요청 DTO.
 */
@Keep
data class UpdateProfileRequest(
    val profileNo: Long,
    val profileName: String? = null,
    val profileImagePath: String? = null,
    val profilePassword: String? = null,
)
