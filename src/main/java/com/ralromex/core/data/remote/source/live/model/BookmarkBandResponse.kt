/*
 * Holds one band decoded by Gson: its type, name and a list of BookmarkItemResponse entries, each
 * nullable.
 */
package com.ralromex.core.data.remote.source.live.model

import com.google.gson.annotations.SerializedName as xwg

data class BookmarkBandResponse(
    @xwg("bandType") val bandType: String?,
    @xwg("bandName") val bandName: String?,
    @xwg("items") val items: List<BookmarkItemResponse>?,
)
