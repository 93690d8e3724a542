package com.ralromex.core.data.remote.source.model.home

import unnamed.CategoryVo as op2
import com.google.gson.annotations.SerializedName as SerializedName

data class CategoryResponse(
    @SerializedName("logoImageUrl")
    val logoImageUrl: String?,
    @SerializedName("channelName")
    val channelName: String?,
    @SerializedName("apiUrl")
    val apiUrl: String?,
    @SerializedName("isSelected")
    val isSelected: Boolean = false,
    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: String?
) {
    /**
     * Arguments are passed by position with isSelected before apiUrl, unlike this class's field
     * order; a null apiUrl becomes an empty string, while other nulls pass through.
     */
    fun toDomain(): op2 =
        op2(
            logoImageUrl,
            channelName,
            isSelected,
            apiUrl ?: "",
            type,
            title
        )
}
