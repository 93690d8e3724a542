/*
 * Holds one recommended item parsed by Gson; every field is nullable, so an absent JSON key leaves
 * it null, and the flags ending in yn stay strings.
 */
package com.ralromex.core.data.remote.source.model.vod

import com.google.gson.annotations.SerializedName

data class VodRecommendSimilarItem(
    val code: String?,
    val name: String?,
    val image: String?,
    @SerializedName("grade_code") val gradeCode: String?,
    @SerializedName("tving_original_yn") val tvingOriginalYn: String?,
    @SerializedName("tving_exclusive_yn") val tvingExclusiveYn: String?,
    @SerializedName("broadcast_datetime") val broadcastDatetime: Long?,
    @SerializedName("adult_yn") val adultYn: String?,
    @SerializedName("free_yn") val freeYn: String?,
)
