/*
 * Holds a profile list plus a ticket max count and lockable flag, each read from its same-named
 * JSON key.
 */
package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProfileListResponseDto(
    @SerializedName("profileList")
    val profileList: List<ProfileDto>,
    @SerializedName("profileTicketMaxCount")
    val profileTicketMaxCount: Int,
    @SerializedName("lockable")
    val lockable: Boolean,
)
