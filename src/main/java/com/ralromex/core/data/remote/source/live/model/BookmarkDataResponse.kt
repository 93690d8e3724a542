/*
 * Top-level Gson model: a nullable list of bands plus pagination typed as Any?, so its shape is
 * not checked here.
 */
package com.ralromex.core.data.remote.source.live.model

import com.google.gson.annotations.SerializedName as xwg

data class BookmarkDataResponse(
    @xwg("bands") val bands: List<BookmarkBandResponse>?,
    @xwg("pagination") val pagination: Any?,
)
