/*
 * Holds one login response as Gson maps it from JSON, with each property bound to the key given in
 * its c_2 annotation. Every field is a nullable var, so a key absent from the payload leaves that
 * field null rather than failing the parse, and callers must null-check each value before use.
 */
package com.ralromex.data.remote.source.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops code shrinking from removing or renaming this class and its members, which Gson
 * reaches only by reflection.
 */
@Keep
data class LoginInfoVo(
    @c_2("birthday") var birthday: String?,
    @c_2("cjOneMembershipYn") var cjOneMembershipYn: String?,
    @c_2("cjOneUserNo") var cjOneUserNo: String?,
    @c_2("custId") var custId: String?,
    @c_2("custName") var custName: String?,
    @c_2("custNo") var custNo: Int?,
    @c_2("custType") var custType: String?,
    @c_2("deviceId") var deviceId: String?,
    @c_2("deviceName") var deviceName: String?,
    @c_2("email") var email: String?,
    @c_2("ga360Token") var ga360Token: String?,
    @c_2("lastPasswordUpdateDate") var lastPasswordUpdateDate: String?,
    @c_2("profiles") var profiles: List<LoginProfileVo>?,
    @c_2("registerDate") var registerDate: String?,
    @c_2("sex") var sex: String?,
    @c_2("authToken") var authToken: String?,
    @c_2("tvingToken") var tvingToken: String?,
    @c_2("packageYn") var packageYn: String?,
    @c_2("realNameConfirmYn") var realNameConfirmYn: String?,
    @c_2("profileTicketMaxCount") var profileTicketMaxCount: Int?,
    @c_2("accessToken") var accessToken: String?,
    @c_2("refreshToken") var refreshToken: String?,
    @c_2("specialStatus") var specialStatus: String?,
    @c_2("regionCode") var regionCode: String?,
    @c_2("url") var url: String?,
    @c_2("type") var type: String?,
    @c_2("title") var title: String?,
)
