/*
 * Holds the content items under the JSON key "items" and an optional nextApiUrl, both filled by
 * Gson.
 */
package com.ralromex.domain.home.model.v3

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ApiField

@Keep
data class TvingContentList(
    @field:ApiField("items") val contentList: List<TvingContent>,
    @field:ApiField("nextApiUrl") val nextApiUrl: String?
)
