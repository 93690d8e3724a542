/*
 * Request body serialized by Gson that pairs the userId and password with device and client
 * fields.
 */
package com.ralromex.data.remote.source.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Matches TokenLoginRequestBody field for field except for the two credential fields, which come
 * first here.
 */
@Keep
data class LoginRequestBody(
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("password")
    var password: String?,
    @SerializedName("deviceId")
    var deviceId: String?,
    @SerializedName("deviceName")
    var deviceName: String?,
    @SerializedName("networkCode")
    var networkCode: String?,
    @SerializedName("osCode")
    var osCode: String?,
    @SerializedName("screenCode")
    var screenCode: String?,
    @SerializedName("teleCode")
    var teleCode: String?,
    @SerializedName("pocType")
    var pocType: String?
)
