package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName as Aliases

/**
 * Images passed in by the web page for a social media share.
 */
data class ShareSocialMediaData(
    @Aliases("sticker") val sticker: ImageSource? = null,
    @Aliases("background") val background: ImageSource? = null,
)
