/*
 * Holds the token-check reply that Gson fills from the named JSON keys; every field is nullable,
 * so an absent key stays null.
 */
package com.ralromex.core.data.remote.source.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class CheckAccessTokenResponse(
    @field:c_2("custNo") var custNo: Long?,
    @field:c_2("profileNo") var profileNo: Long?,
    @field:c_2("refreshToken") var refreshToken: String?,
    @field:c_2("accessToken") var accessToken: String?,
)
