/*
 * Response to a profile password check, with a Boolean result and profile data that Gson maps from
 * the JSON keys.
 */
package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class CheckProfilePasswordResponse(
    @c_2("profile")
    val profile: ProfileDto,
    @c_2("result")
    val result: Boolean
)
