package com.ralromex.core.account.data.remote.model.profile

import androidx.annotation.Keep

@Keep
internal data class ActiveProfileDto(
    val profileNo: Long,                    // 프로필 번호
    val profileType: String,                // 프로필 유형
    val profileName: String,                // 프로필명
    val profileImagePath: String,           // 프로필 이미지 경로
    val adultCertifyDate: String,           // 성인인증 일자
)
