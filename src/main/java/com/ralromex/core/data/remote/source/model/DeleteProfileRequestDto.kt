package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep

/**
 * 프로필 삭제 요청 DTO
 */
@Keep
data class DeleteProfileRequestDto(
    val profileNo: Long
)
