/*
 * Gson model of one item: code, logo image URL, channel name and bookmark flag, all nullable, so a
 * missing JSON key leaves its field null.
 */
package com.ralromex.core.data.remote.source.live.model

import com.google.gson.annotations.SerializedName as xwg

data class BookmarkItemResponse(
    @xwg("code") val code: String?,
    @xwg("logoImageUrl") val logoImageUrl: String?,
    @xwg("channelName") val channelName: String?,
    @xwg("isBookmarked") val isBookmarked: Boolean?,
)
