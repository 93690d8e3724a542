/*
 * Gson maps this profile-list reply by key into the profiles, a profile-ticket maximum count and a
 * lockable flag.
 */
package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileListResponse(
    @SerializedName("profileList") val profileList: List<ProfileDto>,
    @SerializedName("profileTicketMaxCount") val profileTicketMaxCount: Int,
    @SerializedName("lockable") val lockable: Boolean,
)
