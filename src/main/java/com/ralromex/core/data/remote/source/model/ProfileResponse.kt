/*
 * Like the list reply, but for one profile and with an added custType string; Gson maps each field
 * by its key.
 */
package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileResponse(
    @SerializedName("profile") val profile: ProfileDto,
    @SerializedName("profileTicketMaxCount") val profileTicketMaxCount: Int,
    @SerializedName("lockable") val lockable: Boolean,
    @SerializedName("custType") val custType: String,
)
