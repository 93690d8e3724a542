/*
 * Holds a channel's code, name, image URL and bands; every field is nullable, so any may be
 * absent.
 */
package com.ralromex.core.data.remote.source.model.live

import unnamed.puj
import com.google.gson.annotations.SerializedName as xwg

data class ChannelBandListResponse(
    @field:xwg("code") val code: String?,
    @field:xwg("name") val name: String?,
    @field:xwg("imageUrl") val imageUrl: String?,
    @field:xwg("bands") val bandList: List<puj>?
)
