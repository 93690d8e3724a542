/*
 * Generic reply envelope whose typed payload is read from the JSON "data" key into result.
 */
package com.ralromex.data.remote.source.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TvingResponse<T>(
        val code: String,
    @c_2("data") val result: T,
        val message: String,
        val detailMessage: String?
)
