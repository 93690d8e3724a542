/*
 * Gson request body carrying only device and client fields; unlike LoginRequestBody it has no
 * userId or password.
 */
package com.ralromex.data.remote.source.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All seven properties are nullable vars, settable after construction.
 */
@Keep
data class TokenLoginRequestBody(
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
