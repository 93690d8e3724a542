package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep

/**
 * 활성화된 프로필 DTO
 */
@Keep
data class ActiveProfileDto(
    val profileNo: Long,

    /** 프로필 유형 */
    val profileType: String,

    /** 프로필명 */
    val profileName: String,

    val profileImagePath: String,

    /** 성인 인증 일시 */
    val adultCertifyDate: String,
)
