/*
 * Holds a single profile plus the ticket max count and lockable flag also found in the list
 * response, and a custType string.
 */
package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProfileResponseDto(
    @SerializedName("profile")
    val profile: ProfileDto,
    @SerializedName("profileTicketMaxCount")
    val profileTicketMaxCount: Int,
    @SerializedName("lockable")
    val lockable: Boolean,
    @SerializedName("custType")
    val custType: String,
)
