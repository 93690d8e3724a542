package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Profile data from the server. Only the adult certification and last access dates may be null;
 * profilePwd only flags whether a password is set, and deleted is reported as a field.
 */
@Keep
data class ProfileDto(
    @c_2("profileNo") val profileNo: Long,
    @c_2("custNo") val custNo: Long,

    /** 프로필 유형 */
    @c_2("profileType") val profileType: String,

    /** 프로필명 */
    @c_2("profileName") val profileName: String,

    @c_2("profileImagePath") val profileImagePath: String,

    /** 성인 인증 일시 */
    @c_2("adultCertifyDate") val adultCertifyDate: String?,

    /** 프로필 최종 접근 일시 */
    @c_2("lastAccessDate") val lastAccessDate: String?,

    /** 프로필 암호 설정 유무 EX) false=암호 미설정, true=암호설정 */
    @c_2("profilePwd") val profilePwd: Boolean,
    @c_2("deleted") val deleted: Boolean,
    @c_2("gradeCode") val gradeCode: String,
    @c_2("profileToken") val profileToken: String
)
