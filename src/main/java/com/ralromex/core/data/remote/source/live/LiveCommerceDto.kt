/*
 * Gson model for a JSON commerce object holding two phone strings and a link, each left null when
 * its key is absent.
 */
package com.ralromex.core.data.remote.source.live

import com.google.gson.annotations.SerializedName

data class LiveCommerceDto(
    @SerializedName("phoneConsult") val phoneConsult: String?,
    @SerializedName("phoneOrder") val phoneOrder: String?,
    @SerializedName("linkUrl") val linkUrl: String?,
)
