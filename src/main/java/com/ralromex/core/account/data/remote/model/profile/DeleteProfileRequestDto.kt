package com.ralromex.core.account.data.remote.model.profile

import androidx.annotation.Keep

/**
 * 프로필 삭제 요청 DTO.
 */
@Keep
data class DeleteProfileRequestDto(
    val profileNo: Long,
)
