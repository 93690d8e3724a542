package com.ralromex.core.account.data.remote.model.profile

import androidx.annotation.Keep

/**
 * 프로필 생성 요청 DTO.
 */
@Keep
data class CreateProfileRequest(
    val custNo: Long,
    val profileName: String,
    val profileImagePath: String? = null,
    val profilePassword: String? = null,
)
