/*
 * Generic envelope for API responses: a code, a message, an optional detail message and a payload
 * of type T read from the "data" key.
 */
package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TvingResponse<T>(
    val code: String,
    @SerializedName("data")
    val result: T,
    val message: String,
    val detailMessage: String?
)
