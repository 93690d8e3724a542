/*
 * Describes the current profile as read from JSON, with each property mapped to a key of the same
 * name through SerializedName.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName as Aliases

/**
 * Every property is nullable, so the code that reads them must handle a missing value. profilePwd,
 * adultCertify and overAgeYn are flags, and adultCertifyExpireDate is kept as an unparsed string.
 */
data class CurrentProfile(
    @Aliases("profileNo")
    val profileNo: Long?,
    @Aliases("profileType")
    val profileType: String?,
    @Aliases("profileName")
    val profileName: String?,
    @Aliases("profileImagePath")
    val profileImagePath: String?,
    @Aliases("profilePwd")
    val profilePwd: Boolean?,
    @Aliases("profileToken")
    val profileToken: String?,
    @Aliases("gradeCode")
    val gradeCode: String?,
    @Aliases("adultCertify")
    val adultCertify: Boolean?,
    @Aliases("adultCertifyExpireDate")
    val adultCertifyExpireDate: String?,
    @Aliases("overAgeYn")
    val overAgeYn: Boolean?,
)
