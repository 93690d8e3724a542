/*
 * Wraps the single profile number read from the JSON key profileNo.
 */
package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CreateProfileResponseDto(
    @SerializedName("profileNo")
    val profileNo: Long,
)
