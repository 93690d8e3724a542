/*
 * Wraps the recommendation list; Gson fills recommendationUuid from the hyphenated
 * recommendation-uuid key.
 */
package com.ralromex.core.data.remote.source.model.vod

import com.google.gson.annotations.SerializedName

data class VodRecommendSimilarResponse(
    @SerializedName("recommendation-uuid") val recommendationUuid: String?,
    val result: List<VodRecommendSimilarItem>?,
)
