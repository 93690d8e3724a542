/*
 * Response to profile creation, carrying only the profile number read from the JSON key profileNo.
 */
package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class CreateProfileResponse(
    @c_2("profileNo")
    val profileNo: Long
)
