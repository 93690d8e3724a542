/*
 * Carries an optional NextAction for closing a modal web view; it is null by default.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName as Aliases

data class CloseModalWebViewInfo(
    @Aliases("nextAction")
    val nextAction: NextAction? = null
)
